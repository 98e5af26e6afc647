/*
 * Click handler that prepares an invite share. It sets indexShareType to "inviteshare" and copies
 * the stored user's invite code into the fragment before requesting the share content, so the
 * share buttons can later read both.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

import com.selterel.seefood.BaseApplication;

class FruitMapFragment$53 implements View.OnClickListener {
    final FruitMapFragment fragment;

    FruitMapFragment$53(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.indexShareType = "inviteshare";
        this.fragment.inviteCode = BaseApplication.userSqliteDao.getUser().getInviteCode();
        this.fragment.getShareContent("shareAppDownload");
    }
}
