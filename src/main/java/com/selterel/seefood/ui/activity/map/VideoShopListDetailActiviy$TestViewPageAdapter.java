/*
 * Fragment pager adapter whose pages mirror the activity's goodsShareClassification_list: the page
 * count, each page's fragment and each tab title come from that list by position. Classification
 * id "1" maps to a single banner fragment cached on the activity. Every other id gets a new push
 * fragment built from the store code, the id and the activity.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selterel.seefood.modle.present.output.GoodsShareClassification;
import com.selterel.seefood.ui.LazyFragment;
import com.selterel.seefood.ui.activity.map.fragment.MainPushBannerFragment;
import com.selterel.seefood.ui.activity.map.fragment.MainPushFragment;

class VideoShopListDetailActiviy$TestViewPageAdapter extends FragmentPagerAdapter {
    final VideoShopListDetailActiviy this$0;

    public VideoShopListDetailActiviy$TestViewPageAdapter(VideoShopListDetailActiviy videoshopListDetailActiviy, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.this$0 = videoshopListDetailActiviy;
    }

    public int getCount() {
        // A null list yields zero pages, so the pager can hold this adapter before classifications
        // arrive.
        return this.this$0.goodsShareClassification_list != null ? this.this$0.goodsShareClassification_list.size() : 0;
    }

    public Fragment getItem(int i) {
        LazyFragment mainPushFragment;
        String classificationId = ((GoodsShareClassification) this.this$0.goodsShareClassification_list.get(i)).getClassificationId();
        // Classification "1" reuses a single banner fragment
        if (classificationId.equals("1")) {
            // The cached banner fragment is created once and returned on later calls too, so the
            // store code and id it was built with stay fixed.
            if (this.this$0.mainPushBannerFragment == null) {
                this.this$0.mainPushBannerFragment = MainPushBannerFragment.newInstance(this.this$0.storeCode, classificationId, this.this$0);
            }
            mainPushFragment = this.this$0.mainPushBannerFragment;
        } else {
            // Other ids build a new fragment on each call; FragmentPagerAdapter calls getItem only
            // when it has no fragment for that position yet.
            mainPushFragment = MainPushFragment.newInstance(this.this$0.storeCode, classificationId, this.this$0);
        }
        return mainPushFragment;
    }

    public CharSequence getPageTitle(int i) {
        // Tab titles come from getClassName at the same position as the page.
        return ((GoodsShareClassification) this.this$0.goodsShareClassification_list.get(i)).getClassName();
    }
}
