/*
 * Describes one prize in a fruit-tree sharing activity: which activity it belongs to, what it
 * rewards, the goods it maps to, and the images shown when it can or cannot be redeemed. It is a
 * plain mutable bean. Every field is a wrapper type or a String, so any of them can be null, and
 * no getter computes or converts anything. Each field carries an annotation with a Chinese
 * description and a dataType.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;

@ApiModel
public class ActivityFruiterSharePrize {
    @ApiModelProperty(dataType = "Long", notes = "果树分享活动ID")
    private Long activityFruiterId;
    @ApiModelProperty(dataType = "Double", notes = "兑换值")
    private Double convertValue;
    @ApiModelProperty(dataType = "Date", notes = "创建时间")
    private String createTime;
    /**
     * Image URL for when the prize cannot be redeemed; enabledScaleImg below is the one for when
     * it can.
     */
    @ApiModelProperty(dataType = "String", notes = "不可兑换规模图片URL")
    private String disabledScaleImg;
    @ApiModelProperty(dataType = "String", notes = "可兑换规模图片URL")
    private String enabledScaleImg;
    @ApiModelProperty(dataType = "String", notes = "商品id")
    private Long goodsId;
    @ApiModelProperty(dataType = "String", notes = "商品名称")
    private String goodsName;
    @ApiModelProperty(dataType = "Long", notes = "主键")
    private Long id;
    @ApiModelProperty(dataType = "String", notes = "奖品内容")
    private String prizeBody;
    @ApiModelProperty(dataType = "String", notes = "奖品描述")
    private String prizeDesc;
    @ApiModelProperty(dataType = "Long", notes = "奖励内容")
    private Long rewardContent;
    @ApiModelProperty(dataType = "String", notes = "奖励方式:0-固定鲜果币 1-随机鲜果币 2-水果礼包 3-优惠券 （后期:鲜果币、 实物礼品）")
    private String rewardType;

    public Long getActivityFruiterId() {
        return this.activityFruiterId;
    }

    public Double getConvertValue() {
        return this.convertValue;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDisabledScaleImg() {
        return this.disabledScaleImg;
    }

    public String getEnabledScaleImg() {
        return this.enabledScaleImg;
    }

    public Long getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public Long getId() {
        return this.id;
    }

    public String getPrizeBody() {
        return this.prizeBody;
    }

    public String getPrizeDesc() {
        return this.prizeDesc;
    }

    public Long getRewardContent() {
        return this.rewardContent;
    }

    public String getRewardType() {
        return this.rewardType;
    }

    public void setActivityFruiterId(Long activityFruiterId) {
        this.activityFruiterId = activityFruiterId;
    }

    public void setConvertValue(Double convertValue) {
        this.convertValue = convertValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisabledScaleImg(String disabledScaleImg) {
        this.disabledScaleImg = disabledScaleImg;
    }

    public void setEnabledScaleImg(String enabledScaleImg) {
        this.enabledScaleImg = enabledScaleImg;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrizeBody(String prizeBody) {
        this.prizeBody = prizeBody;
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public void setRewardContent(Long rewardContent) {
        this.rewardContent = rewardContent;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
