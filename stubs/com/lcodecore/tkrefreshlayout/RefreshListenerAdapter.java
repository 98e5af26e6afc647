// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (readable name); the same as k.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter extends k {
}
