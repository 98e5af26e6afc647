/*
 * Shows loading and message views through a ViewHost. Each view is inflated once on first use,
 * cached, and handed to the host to show; hideLoading clears the host.
 */
package com.easemob.redpacketui.hint;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;

/**
 * 控制读取和加载过程中的消息显示（以下统称为"消息"）
 */
public class HintController {

    private ViewHost viewHost;
    private View loadingView;
    private View messageView;

    /**
     * Wraps a plain root view in a ViewAdapter so it can act as the host.
     */
    public HintController(View rootView) {
        this(new ViewAdapter(rootView));
    }

    public HintController(ViewHost viewHost) {
        this.viewHost = viewHost;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = viewHost.inflate(LayoutRes.loadingView);
        }
        viewHost.show(loadingView);
    }

    /**
     * Text and click listener are set only when the view is first inflated, so later calls keep
     * the first message and listener. A null or empty message shows the default string.
     */
    public void showMessage(String message, View.OnClickListener listener) {
        if (messageView == null) {
            messageView = viewHost.inflate(LayoutRes.messageView);
            TextView textView = (TextView) messageView.findViewById(IdRes.messageText);
            if (!TextUtils.isEmpty(message)) {
                textView.setText(message);
            } else {
                textView.setText(viewHost.getContext().getResources().
                        getString(StringRes.defaultMessage));
            }
            if (listener != null) {
                messageView.setOnClickListener(listener);
            }
        }
        viewHost.show(messageView);
    }

    public void hideLoading() {
        viewHost.clear();
    }
}
