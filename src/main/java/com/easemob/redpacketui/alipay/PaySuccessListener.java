/*
 * A single no-argument callback; each implementer decides what a completed payment leads to.
 */
package com.easemob.redpacketui.alipay;

/**
 * Told when an Alipay payment has gone through.
 */
public interface PaySuccessListener {
    void onPaySuccess();
}
