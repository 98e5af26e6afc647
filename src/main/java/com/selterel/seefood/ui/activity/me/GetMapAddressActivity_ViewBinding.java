/*
 * Binds each view field of GetMapAddressActivity to the view with the matching id in the layout,
 * on top of whatever the base binding sets. It fails if a required view is missing or has the
 * wrong type, and sets all these fields back to null on unbind after the base class unbinds.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class GetMapAddressActivity_ViewBinding<T extends GetMapAddressActivity>
        extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public GetMapAddressActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Looks up the id inside source and casts it to the given class. The quoted field name
        // only labels the error raised when the view is absent or of another type.
        target.rlLeftBack = Utils.findRequiredViewAsType(source,
                R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.llRootView = Utils.findRequiredViewAsType(source,
                R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source,
                R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearchNearby = Utils.findRequiredViewAsType(source,
                R.id.tv_search_nearby, "field 'tvSearchNearby'",
                ImageView.class);
        target.rlFragmentMap = Utils.findRequiredViewAsType(source,
                R.id.rl_fragment_map, "field 'rlFragmentMap'",
                LinearLayout.class);
        target.mvAddress = Utils.findRequiredViewAsType(source,
                R.id.mv_address, "field 'mvAddress'", MapView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source,
                R.id.rv_search_result, "field 'rvSearchResult'",
                RecyclerView.class);
        target.ivFinish = Utils.findRequiredViewAsType(source,
                R.id.iv_finish, "field 'ivFinish'",
                ImageView.class);
        target.rlleftBack = Utils.findRequiredViewAsType(source,
                R.id.rl_leftBack, "field 'rlleftBack'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The base class unbinds first. The fields are then nulled so the activity stops holding
        // view references after it is torn down.
        super.unbind();

        target.rlLeftBack = null;
        target.llRootView = null;
        target.etSearch = null;
        target.tvSearchNearby = null;
        target.rlFragmentMap = null;
        target.mvAddress = null;
        target.rvSearchResult = null;
        target.ivFinish = null;
        target.rlleftBack = null;
    }
}
