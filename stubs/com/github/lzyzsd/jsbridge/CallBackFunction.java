// Stand-in for jsbridge's CallBackFunction (com.github.lzyzsd): a handler's answer to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
