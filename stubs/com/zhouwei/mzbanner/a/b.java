// Stand-in for MZBannerView's holder.MZViewHolder under its obfuscated name a.b: makes one
// page's view and fills it with that page's item.
package com.zhouwei.mzbanner.a;

import android.content.Context;
import android.view.View;

public interface b<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
