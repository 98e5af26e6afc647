/*
 * Binds the address screen's views into the fields of a DistributionAddressActivity and routes
 * clicks on two of them to the activity's onViewClicked, then undoes all of it in unbind. The
 * constructor runs on the UI thread after the base binding has done its part. It looks up every
 * view in source and throws at the first id that is absent or of the wrong class. unbind nulls
 * each field and detaches both listeners, so the views no longer reach the activity.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class DistributionAddressActivity_ViewBinding<T extends DistributionAddressActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can take the click listener off the same view it was set on.
     */
    private View tvAgainLocationView;
    private View ivCloseView;

    @UiThread
    public DistributionAddressActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so if it throws, none of the fields below are set.
        super(target, source);

        // Each required lookup throws if the id is not under source or the view is not of the
        // requested class. The quoted text names the field in that error, and fields set before a
        // failure stay assigned.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
        target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
        target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.tvSearchAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_address, "field 'tvSearchAddress'", TextView.class);
        View view;
        // Found as a plain View first so one instance can be cast for the field, saved for unbind
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_again_location, "field 'tvAgainLocation' and method 'onViewClicked'");
        target.tvAgainLocation = Utils.castView(view, R.id.tv_again_location, "field 'tvAgainLocation'", TextView.class);
        tvAgainLocationView = view;
        // The debouncing listener ignores further clicks until clicking is re-enabled on the main
        // thread, so a quick double tap reaches onViewClicked once. The handler tells the two
        // views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddressList = Utils.findRequiredViewAsType(source, R.id.ll_address_list, "field 'llAddressList'", LinearLayout.class);
        // Reuses the local view variable; the earlier view is already held in tvAgainLocationView.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
        target.tvHintAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_address, "field 'tvHintAddress'", TextView.class);
        target.tvHintCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_current_address, "field 'tvHintCurrentAddress'", TextView.class);
        target.llAgainLocation = Utils.findRequiredViewAsType(source, R.id.ll_again_location, "field 'llAgainLocation'", RelativeLayout.class);
        target.ivAddressNull = Utils.findRequiredViewAsType(source, R.id.iv_address_null, "field 'ivAddressNull'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ivSerch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so this method keeps a handle on the activity whatever the
        // base class does with its own reference.
        T target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.ivTitleRight = null;
        target.ivTitleLeft = null;
        target.rlLeftBack = null;
        target.tvTitleRight = null;
        target.hintDoat = null;
        target.tvImgRight = null;
        target.rlHeadBackground = null;
        target.llRootView = null;
        target.etKeyword = null;
        target.tvSearchAddress = null;
        target.tvAgainLocation = null;
        target.llAddressList = null;
        target.ivClose = null;
        target.tvCurrentLocation = null;
        target.tvHintAddress = null;
        target.tvHintCurrentAddress = null;
        target.llAgainLocation = null;
        target.ivAddressNull = null;
        target.line = null;
        target.ivSerch = null;
        target.bottomLine = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop holding the activity. unbind must run at most once, because the saved views are
        // null afterwards.
        tvAgainLocationView.setOnClickListener(null);
        tvAgainLocationView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
