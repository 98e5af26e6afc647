/*
 * Click handler that reveals the fragment's panic-buying panel, sends a local "main_guide_view"
 * broadcast, and then asks the fragment to show its search, store and entertainment guide
 * overlays.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

class FruitMapFragment$7 implements View.OnClickListener {
     final FruitMapFragment fragment;

     FruitMapFragment$7(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.llPanicBuying.setVisibility(View.VISIBLE);
        Intent intent = new Intent("main_guide_view");
        // LocalBroadcastManager delivers this intent only within the app's own process.
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
        fragment.showGuideVide(fragment.rlSearchGuide,fragment.rlStoreGuide,fragment.rlEntertainmentGuide);
    }
}
