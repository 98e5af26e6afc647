/*
 * Finds the title bar views, root layout and WebView of an ExternalLinkActivity in source and
 * stores them in its fields, then clears those fields in unbind. No listeners are attached, so
 * unbind only nulls fields.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ExternalLinkActivity_ViewBinding<T extends ExternalLinkActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public ExternalLinkActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
        target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        // The WebView is a required lookup, so a layout without this id fails the whole binding
        // here.
        target.webExternalLink = Utils.findRequiredViewAsType(source, R.id.web_external_link, "field 'webExternalLink'", WebView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fields can still be cleared whatever the base
        // class does with its reference. After this method every field listed here is null and
        // must not be read.
        T target = this.target;
        super.unbind();

        target.rlLeftBack = null;
        target.tvTitleRight = null;
        target.tvImgRight = null;
        target.rlHeadBackground = null;
        target.llRootView = null;
        target.webExternalLink = null;
    }
}
