// Stand-in for Banner's listener.OnBannerClickListener: told which image (0-based, as its
// caller indexes its list) was clicked.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
