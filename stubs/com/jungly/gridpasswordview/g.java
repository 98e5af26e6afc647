// Stand-in for GridPasswordView.OnPasswordChangedListener under its obfuscated name g: told the
// digits typed so far after each change, and the whole password once every cell is filled.
package com.jungly.gridpasswordview;

public interface g {

    void onTextChanged(String psw);

    void onInputFinish(String psw);
}
