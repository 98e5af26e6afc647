/*
 * Callbacks from GridPasswordView: onChanged after each recorded key or deletion, and onComplete
 * once all cells are filled.
 */
package com.easemob.redpacketui.gridpasswordview;

public interface PasswordInputListener {
    void onChanged(String password);

    void onComplete(String password);
}
