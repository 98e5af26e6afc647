/*
 * SelectClickListener invokes this callback with the confirmed card and its row position.
 */
package com.easemob.redpacketui.adapter;

import com.easemob.redpacketsdk.bean.BankInfo;

public interface OnCardSelectListener {
    void onCardSelected(BankInfo bankInfo, int position);
}
