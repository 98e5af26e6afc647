// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): the result of a tap on a push notification.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
