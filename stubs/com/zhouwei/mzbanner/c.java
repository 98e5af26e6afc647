// Stand-in for MZBannerView.BannerPageClickListener under its obfuscated name c: told which
// page (0-based) was clicked.
package com.zhouwei.mzbanner;

import android.view.View;

public interface c {

    void onPageClick(View view, int position);
}
