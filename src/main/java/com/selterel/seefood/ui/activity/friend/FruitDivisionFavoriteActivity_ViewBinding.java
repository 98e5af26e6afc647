/*
 * Binds the favourite-division screen's views into the activity's fields and releases them again.
 * The constructor first lets the base binding handle its own fields, then looks up seven ids in
 * the source view and casts each view to its field's type. unbind reverses this by nulling the
 * same seven fields after the base unbind has run.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FruitDivisionFavoriteActivity_ViewBinding<T extends FruitDivisionFavoriteActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public FruitDivisionFavoriteActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each required lookup fails with an error naming the quoted field when the id is missing
        // or the view has another type, so the layout must keep all seven ids with these view
        // classes.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
        target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
        target.rvFavoriteDivision = Utils.findRequiredViewAsType(source, R.id.rv_favorite_division, "field 'rvFavoriteDivision'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Held in a local before super.unbind() so the fields can still be reached through it once
        // the base binding has done its own release.
        FruitDivisionFavoriteActivity target = this.target;

        super.unbind();

        target.tvTitle = null;
        target.ivTitleRight = null;
        target.ivTitleLeft = null;
        target.rlLeftBack = null;
        target.query = null;
        target.searchClear = null;
        target.rvFavoriteDivision = null;
    }
}
