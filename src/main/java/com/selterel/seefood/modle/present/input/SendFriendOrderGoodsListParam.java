/*
 * Describes a present of goods from one user to another: a list of goods lines, a message, a
 * present type and a share number. Each goods line is a PickUpOrderGoodsListParam, so it carries
 * its own goods id, amount and unit price. Only the target user id can be read back from an
 * instance.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.PresentType;

import java.util.List;

/**
 * Sends goods as a present from sourceUserId to targetUserId.
 */
public class SendFriendOrderGoodsListParam extends ParamObject {
    /**
     * The setter stores the list by reference, so changes the caller makes to it afterwards show
     * up here too.
     */
    private List<PickUpOrderGoodsListParam> goodsList;
    private String presentMessage;
    private PresentType presentType;
    private String shareNum;
    private String sourceUserId;
    private String targetUserId;

    public void setGoodsList(List<PickUpOrderGoodsListParam> goodsList) {
        this.goodsList = goodsList;
    }

    public void setPresentMessage(String presentMessage) {
        this.presentMessage = presentMessage;
    }

    public void setPresentType(PresentType presentType) {
        this.presentType = presentType;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public void setSourceUserId(String sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
