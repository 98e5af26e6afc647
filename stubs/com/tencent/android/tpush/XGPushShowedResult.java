// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): a push notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
