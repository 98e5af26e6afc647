// Stand-in for MZBannerView's holder.MZHolderCreator under its obfuscated name a.a_2: makes a
// holder for each page.
package com.zhouwei.mzbanner.a;

public interface a_2<VH extends b> {

    VH createViewHolder();
}
