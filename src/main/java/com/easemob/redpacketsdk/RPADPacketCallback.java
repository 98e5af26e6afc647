/*
 * Stored and handed out by RedPacket's set and get RPADPacketCallback. The parameter names match
 * RedPacketInfo's advertising fields.
 */
package com.easemob.redpacketsdk;

import android.app.Activity;

/**
 * What the host app does for an advertising packet: share it and open its landing page.
 */
public interface RPADPacketCallback {
    void shareToFriends(Activity activity, String shareMsg, String shareUrl, String campaignCode);

    void loadLandingPage(String landingPage, String ownerName);
}
