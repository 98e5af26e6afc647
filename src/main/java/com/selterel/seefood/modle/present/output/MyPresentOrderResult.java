/*
 * Describes one gift order: giver, receiver, gifted goods, status, type, times, total value and
 * award details, all filled through setters. Four getters, for awardUsers, awardsTheme,
 * awardsWords and shareNum, turn a null field into an empty string; the rest return null as
 * stored. toString prints thirteen of the eighteen fields and leaves out the three award fields,
 * buyUserIcon and shareNum.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.PresentStatusType;
import com.selterel.seefood.modle.enumeration.type.PresentType;

import java.util.List;

@ApiModel
@Data
@ToString
public class MyPresentOrderResult extends ParamObject {

    /**
     * Because getAwardUsers maps null to an empty string, callers cannot tell an unset value from
     * one set to an empty string.
     */
    private String awardUsers;
    private String awardsTheme;//领奖主题
    private String awardsWords;// 大奖留言
    private String buyUserIcon;
    /**
     * buyUserId and targetUser are Long objects, so they can be null and must be compared with
     * equals rather than ==. ordPresentId is held as a String.
     */
    @ApiModelProperty(dataType = "Long", notes = "赠送用户ID")
    private Long buyUserId;
    @ApiModelProperty(dataType = "String", notes = "赠送用户昵称")
    private String buyUserNick;
    @ApiModelProperty(dataType = "String", notes = "赠送订单编码")
    private String ordPresentCode;
    @ApiModelProperty(dataType = "Long", notes = "赠送单ID")
    private String ordPresentId;
    /**
     * The lowercase p followed by an uppercase letter is why the accessors are named
     * getpReceiveTime and setpReceiveTime. Under JavaBeans rules those map to the property
     * pReceiveTime, whereas getPReceiveTime would map to PReceiveTime.
     */
    @ApiModelProperty(dataType = "String", notes = "接受时间")
    private String pReceiveTime;
    /**
     * The goods list is stored and returned as the same reference, so changes made to the list
     * returned by the getter show up in this object.
     */
    @ApiModelProperty(dataType = "java.util.List", notes = "赠送商品详情")
    private List<PresentGoodsInfoResult> presentGoodsInfo;
    @ApiModelProperty(dataType = "String", notes = "赠送留言")
    private String presentMessage;
    @ApiModelProperty(dataType = "PresentStatusType", notes = "赠送状态:")
    private PresentStatusType presentStatus;
    @ApiModelProperty(dataType = "String", notes = "赠送时间")
    private String presentTime;
    @ApiModelProperty(dataType = "PresentType", notes = "赠送类型:0-仓库赠送 1-聊天赠送'")
    private PresentType presentType;
    /**
     * The total value is text, so summing or comparing fees needs parsing. toString prints it
     * without quotes, for example ptotalFee=100 or ptotalFee=null.
     */
    @ApiModelProperty(dataType = "int", notes = "总价值")
    private String ptotalFee;
    private String shareNum;//分享人数
    @ApiModelProperty(dataType = "Long", notes = "接受用户ID")
    private Long targetUser;
    @ApiModelProperty(dataType = "String", notes = "接收用户昵称")
    private String targetUserNick;


    /**
     * A null field yields an empty string, so a caller can append or display the value without a
     * null check; the field itself keeps null.
     */
    public String getAwardUsers() {
        return awardUsers == null ? "" : awardUsers;
    }

    public String getAwardsTheme() {
        return awardsTheme == null ? "" : awardsTheme;
    }

    public String getAwardsWords() {
        return awardsWords == null ? "" : awardsWords;
    }

    /**
     * Unlike the award getters and getShareNum, this getter and those left return the raw field,
     * so an unset value comes back as null.
     */
    public String getBuyUserIcon() {
        return buyUserIcon;
    }

    public Long getBuyUserId() {
        return buyUserId;
    }

    public String getBuyUserNick() {
        return buyUserNick;
    }

    public String getOrdPresentCode() {
        return ordPresentCode;
    }

    public String getOrdPresentId() {
        return ordPresentId;
    }

    public List<PresentGoodsInfoResult> getPresentGoodsInfo() {
        return presentGoodsInfo;
    }

    public String getPresentMessage() {
        return presentMessage;
    }

    public PresentStatusType getPresentStatus() {
        return presentStatus;
    }

    public String getPresentTime() {
        return presentTime;
    }

    public PresentType getPresentType() {
        return presentType;
    }

    public String getPtotalFee() {
        return ptotalFee;
    }

    public String getShareNum() {
        return shareNum == null ? "" : shareNum;
    }

    public Long getTargetUser() {
        return targetUser;
    }

    public String getTargetUserNick() {
        return targetUserNick;
    }

    public String getpReceiveTime() {
        return pReceiveTime;
    }

    public void setAwardUsers(String awardUsers) {
        this.awardUsers = awardUsers;
    }

    public void setAwardsTheme(String awardsTheme) {
        this.awardsTheme = awardsTheme;
    }

    public void setAwardsWords(String awardsWords) {
        this.awardsWords = awardsWords;
    }

    public void setBuyUserIcon(String buyUserIcon) {
        this.buyUserIcon = buyUserIcon;
    }

    public void setBuyUserId(Long buyUserId) {
        this.buyUserId = buyUserId;
    }

    public void setBuyUserNick(String buyUserNick) {
        this.buyUserNick = buyUserNick;
    }

    public void setOrdPresentCode(String ordPresentCode) {
        this.ordPresentCode = ordPresentCode;
    }

    public void setOrdPresentId(String ordPresentId) {
        this.ordPresentId = ordPresentId;
    }

    public void setPresentGoodsInfo(List<PresentGoodsInfoResult> presentGoodsInfo) {
        this.presentGoodsInfo = presentGoodsInfo;
    }

    public void setPresentMessage(String presentMessage) {
        this.presentMessage = presentMessage;
    }

    public void setPresentStatus(PresentStatusType presentStatus) {
        this.presentStatus = presentStatus;
    }

    public void setPresentTime(String presentTime) {
        this.presentTime = presentTime;
    }

    public void setPresentType(PresentType presentType) {
        this.presentType = presentType;
    }

    public void setPtotalFee(String ptotalFee) {
        this.ptotalFee = ptotalFee;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public void setTargetUser(Long targetUser) {
        this.targetUser = targetUser;
    }

    public void setTargetUserNick(String targetUserNick) {
        this.targetUserNick = targetUserNick;
    }

    public void setpReceiveTime(String pReceiveTime) {
        this.pReceiveTime = pReceiveTime;
    }

    @Override
    public String toString() {
        // Quoted values print as 'null' when unset. ptotalFee, ordPresentId and the Long and enum
        // fields print bare, for example targetUser=null, and the goods list prints through its
        // own toString.
        return "MyPresentOrderResult{" +
                "buyUserNick='" + buyUserNick + '\'' +
                ", ptotalFee=" + ptotalFee +
                ", presentMessage='" + presentMessage + '\'' +
                ", pReceiveTime='" + pReceiveTime + '\'' +
                ", presentType=" + presentType +
                ", targetUser=" + targetUser +
                ", buyUserId=" + buyUserId +
                ", presentStatus=" + presentStatus +
                ", ordPresentCode='" + ordPresentCode + '\'' +
                ", targetUserNick='" + targetUserNick + '\'' +
                ", ordPresentId=" + ordPresentId +
                ", presentTime='" + presentTime + '\'' +
                ", presentGoodsInfo=" + presentGoodsInfo +
                '}';
    }
}
