/*
 * Read-only bundle of the four values a share needs: text, image, title and link. Each getter
 * returns null if its field was never filled.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * What to share: text, image, title and link.
 */
public class ShareInfoResult extends OutPutObject {
    private String shareContent;
    private String shareImage;
    private String shareTitle;
    private String shareUrl;

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
