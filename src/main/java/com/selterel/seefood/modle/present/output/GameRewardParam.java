/*
 * Describes one prize record from a game: which issue and rank it belongs to, what was won (goods,
 * coupon, count), and its claim state and expiry. Values are kept exactly as the setters receive
 * them. No field is parsed, checked or derived from another, so each one has to be filled on its
 * own.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.RewardWayType;

public class GameRewardParam extends ParamObject {

    /**
     * 游戏期号
     */
    private String gameIssue;

    /**
     * 游戏名称
     */
    private String gameName;

    /**
     * 游戏对应名次
     */
    private String gameRankNum;

    /**
     * 商品信息
     */
    private GoodsResult goodsInfo;

    /**
     * Read and written only through its own accessors; nothing here links it to gameIssue, so the
     * two are filled separately.
     */
    private String issueId;

    /**
     * 奖品配置信息id
     */
    private String rewardConfigurationId;

    /**
     * 奖品数量
     */
    private String rewardCount;

    /**
     * 奖品失效时间 yyyy-MM-dd HH:mm:ss
     */
    private String rewardFailureTime;

    /**
     * 中奖记录id
     */
    private String rewardId;

    /**
     * 奖品关联id：赠送优惠券时，搬家优惠券id,商品赠品时：商品id
     */
    private String rewardRelationId;

    /**
     * 奖品状态：0-待领取，1-已领取，2-已兑换
     */
    private String rewardStatus;


    /**
     * 奖品类型：0-礼包 1-电子奖牌
     */
    private RewardWayType rewardType;

    /**
     * Returns the coupon detail declared just below; Java allows the field to follow its getter,
     * and the value stays null unless setCouponInfo is called.
     */
    public CouponInfoResult getCouponInfo() {
        return couponInfo;
    }

    /**
     * 优惠券信息
     */
    private CouponInfoResult couponInfo;

    public String getGameIssue() {
        return gameIssue;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameRankNum() {
        return gameRankNum;
    }

    public GoodsResult getGoodsInfo() {
        return goodsInfo;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getRewardConfigurationId() {
        return rewardConfigurationId;
    }

    /**
     * The count comes back as text, so any arithmetic on it needs parsing and a guard for null or
     * non-numeric values.
     */
    public String getRewardCount() {
        return rewardCount;
    }

    /**
     * Returned unparsed; raw string comparison orders expiry times correctly only when every value
     * uses the same zero-padded pattern, so compare parsed times when formats may differ.
     */
    public String getRewardFailureTime() {
        return rewardFailureTime;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardRelationId() {
        return rewardRelationId;
    }

    /**
     * The status is a string code, so checks must use equals, as in "1".equals(getRewardStatus()),
     * rather than numeric comparison; null means it was never set.
     */
    public String getRewardStatus() {
        return rewardStatus;
    }

    /**
     * Unlike the status, the type is the RewardWayType enum, so its wire form follows however that
     * enum is serialized.
     */
    public RewardWayType getRewardType() {
        return rewardType;
    }

    public void setCouponInfo(CouponInfoResult couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setGameIssue(String gameIssue) {
        this.gameIssue = gameIssue;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameRankNum(String gameRankNum) {
        this.gameRankNum = gameRankNum;
    }

    public void setGoodsInfo(GoodsResult goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setRewardConfigurationId(String rewardConfigurationId) {
        this.rewardConfigurationId = rewardConfigurationId;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRewardFailureTime(String rewardFailureTime) {
        this.rewardFailureTime = rewardFailureTime;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardRelationId(String rewardRelationId) {
        this.rewardRelationId = rewardRelationId;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public void setRewardType(RewardWayType rewardType) {
        this.rewardType = rewardType;
    }
}
