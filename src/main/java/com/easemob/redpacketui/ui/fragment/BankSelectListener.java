/*
 * Receives the chosen BankInfo together with its position in the list.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.bean.BankInfo;

/**
 * Listener for bank selection
 */
public interface BankSelectListener {
    void onBankSelected(BankInfo bankInfo, int position);
}
