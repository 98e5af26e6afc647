package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * Butter Knife binding for VideoRecommandDetailActivity. It first lets the base class bind its own
 * views, then looks up each view by id in the source view and assigns it to the matching activity
 * field. unbind clears the same fields after the base unbind.
 */
public class VideoRecommandDetailActivity_ViewBinding<T extends VideoRecommandDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public VideoRecommandDetailActivity_ViewBinding(T target, View source) {
        // The superclass binding runs first, so shared views such as the title are set before the
        // ones below.
        super(target, source);

        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type. The quoted field name is used in that error.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
        target.etJoin = Utils.findRequiredViewAsType(source, R.id.et_join, "field 'etJoin'", EditText.class);
        target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
        target.flComments = Utils.findRequiredViewAsType(source, R.id.fl_comments, "field 'flComments'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local so the fields below can still be cleared once the base
        // unbind has run.
        T target = this.target;

        super.unbind();
        target.rlLeftBack = null;
        target.tvTitleRight = null;
        target.llRootView = null;
        target.webView = null;
        target.bar = null;
        target.etJoin = null;
        target.btnJoin = null;
        target.flComments = null;
    }
}
