// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): the result of registering with the push service.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
