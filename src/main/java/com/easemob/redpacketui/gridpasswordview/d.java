package com.easemob.redpacketui.gridpasswordview;

/**
 * Password listener under its short names: a(password) after every change, b(password) once all
 * cells are filled. It is a {@link PasswordInputListener}, so the view reports to it directly.
 */
public interface d extends PasswordInputListener {

    void a(String password);

    void b(String password);

    @Override
    default void onChanged(String password) {
        a(password);
    }

    @Override
    default void onComplete(String password) {
        b(password);
    }
}
