/*
 * Factory for the hint dialog that stores its message and style as fragment arguments.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;

/**
 * The hint dialog, under the name the bank card, change, captcha, ID and advertising pages use:
 * a message, and OK and cancel buttons that report to the LoadingCallback set with setListener.
 */
public class HintDialogFragment extends HintDialog {

    public static HintDialogFragment newInstance(String message, int style) {
        HintDialogFragment fragment = new HintDialogFragment();
        Bundle args = new Bundle();
        // Arguments set through setArguments are kept by the fragment manager when the fragment is
        // recreated, unlike constructor fields.
        args.putString("args_hint_message", message);
        args.putInt("args_show_style", style);
        fragment.setArguments(args);
        return fragment;
    }
}
