// Stand-in for Banner's OnBannerClickListener under its obfuscated name a.b: told which image
// (0-based, as its caller indexes its list) was clicked.
package com.youth.banner.a;

public interface b {

    void OnBannerClick(int position);
}
