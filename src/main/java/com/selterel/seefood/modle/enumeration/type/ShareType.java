/*
 * Share targets: fruit knowledge, activity details, goods video page, invite-a-friend, fruit
 * claiming, and game and entertainment page sharing, each with a fixed label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "分享类型")
public enum ShareType implements ShowType<ShareType> {

    fruitKnowledge("鲜果知识"),
    activityDetail("活动详情"),
    goodsVideo("商品视频页"),
    shareAppDownload("邀友有礼"),
    getfruit("领取水果"),
    shareGame("分享游戏"),
    shareFun("互娱页分享");

    /**
     * valueOf and name() work on the identifiers, not on this label.
     */
    private final String displayTag;

    ShareType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
