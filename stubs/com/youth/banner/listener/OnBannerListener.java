// Stand-in for Banner's listener.OnBannerListener: told which image (0-based) was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
