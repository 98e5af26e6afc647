/*
 * Handles the search icon: runs the final search for the trimmed text right away, without first
 * listing keyword matches as the keyboard action does.
 */
package com.selterel.seefood.ui.activity.map;

import android.text.TextUtils;
import android.view.View;

import com.selterel.seefood.modle.present.input.CreateMapVideoParam;
import com.selterel.seefood.utils.UiUtils;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trimmed text is kept on the activity; "  fish " becomes "fish", and a blank input
        // becomes empty and leads to the toast.
        activity.trimEtSearch = activity.etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(activity.trimEtSearch)) {
            // Store mode builds the count request and needs a logged-in user; without one, nothing
            // happens.
            if (activity.isStore) {
                if (activity.user != null) {
                    CreateMapVideoParam createMapVideoParam = new CreateMapVideoParam();
                    createMapVideoParam.setUserId(activity.user.getUserId());
                    createMapVideoParam.setKeyword(activity.trimEtSearch);
                    createMapVideoParam.setLocationX("" + activity.locationX);
                    // The coordinates go as strings: 113.014921 becomes "113.014921".
                    createMapVideoParam.setLocationY("" + activity.locationY);
                    activity.toSearchOrder(createMapVideoParam);
                }
            } else {
                // Goods mode shows the dialog and may open the store screen when the reply comes
                // back.
                activity.getNetDataSearch(activity.trimEtSearch, activity.locationX + "", activity.locationY + "");
            }
        } else {
            UiUtils.showToast("请输入商品", activity);
        }
    }
}
