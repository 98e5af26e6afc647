/*
 * Builds a Weibo multi-part message for the side easyFlipView shows and hands it to the activity's
 * wbShareHandler. The text describes the store on the front side or the goods item on the back.
 * The image and web page objects supplied by the activity are attached either way.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.widget.EasyFlipView.FlipState;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

class WeiboShareClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    WeiboShareClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // If the shown side has no loaded result, the text object is sent with its text left
        // unset.
        if (activity.easyFlipView.getCurrentFlipState().equals(FlipState.FRONT_SIDE)) {
            //门店
            if (activity.storeInfoResult != null) {
                String title = "视食" + activity.storeInfoResult.getStoreName() + "为您服务";
                String position = "门店位置:" + activity.storeInfoResult.getStoreAddress();
                String downloadUrl = "下载地址" + activity.shareUrl;
                // The title, store address and download link are joined with no separators between
                // them.
                textObject.text = title + position + downloadUrl;
            }
        } else {
            //商品
            if (activity.goodsResult != null) {
                String amountStr = CommonUtils.toCalculateYuan(activity.goodsResult.getGoodsPrice());
                // Suppose toCalculateYuan returns 12.50 and the standard description is cup. The
                // text then reads name￥12.50/cup, followed by the goods description and the
                // download link.
                String content = activity.goodsResult.getGoodsName() + "￥" + amountStr + "/" + activity.goodsResult.getStandardDesc();
                String downloadUrl = "下载地址" + activity.shareUrl;
                textObject.text = content + activity.goodsResult.getGoodsDesc() + downloadUrl;
            }
        }
        ImageObject imageObject = activity.getImageObj();
        WebpageObject webpageObject = activity.getWebpageObj();
        weiboMultiMessage.textObject = textObject;// 设置 Text 对象
        weiboMultiMessage.imageObject = imageObject;// 设置 image 对象
        weiboMultiMessage.mediaObject = webpageObject;// 设置 Web 对象

        activity.wbShareHandler.shareMessage(weiboMultiMessage, false);// 发送
    }
}
