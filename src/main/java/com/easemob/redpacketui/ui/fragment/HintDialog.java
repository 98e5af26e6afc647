/*
 * A message dialog whose layout depends on a style code read from the arguments. Style 100 shows
 * only a confirm button, style 102 shows a condition view and sets margins on the message, and
 * style 103 relabels confirm. Either button dismisses the dialog and then tells an optional
 * LoadingCallback: confirm calls onLoadStart and cancel calls onLoadEnd. The listener must be set
 * with setListener by whoever shows the dialog, since it is not kept in the arguments.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

public class HintDialog extends BaseDialogFragment
        implements View.OnClickListener {

    /**
     * Defaults for when no arguments were given. With arguments but no style key, getInt yields 0,
     * which matches none of the styles.
     */
    private String hintMessage = "";
    private int showStyle = 100;
    private LoadingCallback listener;


    public static HintDialog newInstance(String message, int style) {
        HintDialog fragment = new HintDialog();
        Bundle args = new Bundle();
        args.putString("args_hint_message", message);
        args.putInt("args_show_style", style);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.hint_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

    }

    private void initViews(View view) {
        TextView messageView = (TextView) view.findViewById(IdRes3.hint_dialog_text);
        TextView confirmButton = (TextView) view.findViewById(IdRes3.hint_dialog_btn_ok);
        TextView cancelButton = (TextView) view.findViewById(IdRes3.hint_dialog_btn_cancel);

        // Set before the style checks, so every style shows the message.
        messageView.setText(hintMessage);

        // Default style: one confirm button, with the loading and cancel views hidden.
        if (showStyle == 100) {
            confirmButton.setText(getString(StringRes.hint_dialog_default_confirm));
            view.findViewById(IdRes3.hint_dialog_btn_loading).setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else if (showStyle == 102) {
            // Margins are converted from dp to pixels with the display density and truncated by
            // the int cast. At density 2.0 that gives a top of 38 px, sides of 40 px and a bottom
            // of 76 px.
            view.findViewById(IdRes3.hint_dialog_condition).setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int marginTop = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 19, context.getResources().getDisplayMetrics());
            int marginHorizontal = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
            int marginBottom = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 38, context.getResources().getDisplayMetrics());
            params.setMargins(marginHorizontal, marginTop, marginHorizontal, marginBottom);
            messageView.setLayoutParams(params);
        } else if (showStyle == 103) {
            confirmButton.setText(getString(StringRes.hint_dialog_sending_confirm));
        }

        // Both buttons get listeners in every style, including when cancel is hidden.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setListener(LoadingCallback listener) {
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.hintMessage = getArguments().getString("args_hint_message");
            this.showStyle = getArguments().getInt("args_show_style");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == IdRes3.hint_dialog_btn_ok) {
            dismiss();
            if (listener != null) {
                listener.onLoadStart();
            }
        }

        if (vId == IdRes3.hint_dialog_btn_cancel) {
            dismiss();
            if (listener != null) {
                listener.onLoadEnd();
            }
        }
    }
}
