/*
 * Subscriber callback for the version check. A non-null result goes to
 * LoginActivity.showVersionDialog, which decides whether anything is shown, and a null result is
 * dropped without a message.
 */
package com.selterel.seefood.ui.beforelogin;

import com.selterel.seefood.modle.present.output.VersionNumResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;

/**
 * Hands the version answer to the update dialog, which itself skips a current version.
 */
class VersionCallback implements SubscriberOnNextListener<VersionNumResult> {
    final LoginActivity activity;

    VersionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(VersionNumResult versionNumResult) {
        if (versionNumResult != null) {
            activity.showVersionDialog(versionNumResult);
        }
    }
}
