/*
 * Both default hooks end in refreshBalance, so an implementer writes only that method and
 * overrides a hook only to react differently.
 */
package com.easemob.redpacketui.callback;

/**
 * Implemented by the change (balance) page, which the recharge and withdraw pages report back
 * to. Whatever they report, the balance has to be loaded again.
 */
public interface RefreshChangeCallback {

    void refreshBalance();

    /**
     * A withdrawal went through.
     */
    default void refreshChange() {
        refreshBalance();
    }

    /**
     * The recharge page was left after its payment dialog closed.
     */
    default void onRechargeCancel() {
        refreshBalance();
    }
}
