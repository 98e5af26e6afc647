/*
 * Carries one advertisement or notice for display: id, name, image, link, sequence, type, label,
 * notice type, on/off state and a content description. Only the id is a Long, and only the type is
 * an AdvertiseType enum. label, noticeType and onOff are annotated with enum-like data types but
 * stored as Strings, so their values pass through without conversion. Fields sit just above their
 * getters, and the setters follow together.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.AdvertiseType;

@Data
@ApiModel
public class AdvertiseInfoResult extends ParamObject {
    @ApiModelProperty(dataType = "Long", notes = "广告Id")
    private Long advertiseId;

    public Long getAdvertiseId() {
        return this.advertiseId;
    }

    @ApiModelProperty(dataType = "String", notes = "广告图片")
    private String advertiseImage;

    public String getAdvertiseImage() {
        return this.advertiseImage;
    }

    @ApiModelProperty(dataType = "String", notes = "广告名称")
    private String advertiseName;

    public String getAdvertiseName() {
        return this.advertiseName;
    }

    /**
     * Per the note, the ad's link target, kept as raw text.
     */
    @ApiModelProperty(dataType = "String", notes = "广告链接")
    private String advertiseRelation;

    public String getAdvertiseRelation() {
        return this.advertiseRelation;
    }

    /**
     * Per the note, the ad's sequence number, held as a String; if two values are compared as
     * strings, "10" comes before "9".
     */
    @ApiModelProperty(dataType = "String", notes = "广告序号")
    private String advertiseSeq;

    public String getAdvertiseSeq() {
        return this.advertiseSeq;
    }

    @ApiModelProperty(dataType = "AdvertiseType", notes = "广告类别")
    private AdvertiseType advertiseType;

    public AdvertiseType getAdvertiseType() {
        return this.advertiseType;
    }

    @ApiModelProperty(dataType = "String", notes = "广告序号")
    private String contentDesc;

    public String getContentDesc() {
        return this.contentDesc;
    }

    /**
     * Per the note, this tells whether the entry is an ad or a notice; it is stored as a String
     * rather than as the AdOrNoticeType named in the annotation.
     */
    @ApiModelProperty(dataType = "AdOrNoticeType", notes = "广告或公告")
    private String label;

    public String getLabel() {
        return this.label;
    }

    /**
     * Per the note, the notice type, stored as a String.
     */
    @ApiModelProperty(dataType = "NoticeType", notes = "公告类型")
    private String noticeType;

    public String getNoticeType() {
        return this.noticeType;
    }

    /**
     * Per the note, the ad's status, stored as text rather than as an OnOffType.
     */
    @ApiModelProperty(dataType = "OnOffType", notes = "广告状态")
    private String onOff;

    public String getOnOff() {
        return this.onOff;
    }

    public void setAdvertiseId(Long advertiseId) {
        this.advertiseId = advertiseId;
    }

    public void setAdvertiseImage(String advertiseImage) {
        this.advertiseImage = advertiseImage;
    }

    public void setAdvertiseName(String advertiseName) {
        this.advertiseName = advertiseName;
    }

    public void setAdvertiseRelation(String advertiseRelation) {
        this.advertiseRelation = advertiseRelation;
    }

    public void setAdvertiseSeq(String advertiseSeq) {
        this.advertiseSeq = advertiseSeq;
    }

    public void setAdvertiseType(AdvertiseType advertiseType) {
        this.advertiseType = advertiseType;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }

    /**
     * The id and advertiseType print without quotes, while the String fields appear in single
     * quotes, so an unset one shows as 'null'.
     */
    public String toString() {
        return "AdvertiseInfoResult{advertiseId=" + this.advertiseId + ", advertiseImage='" + this.advertiseImage + '\'' + ", advertiseRelation='" + this.advertiseRelation + '\'' + ", advertiseName='" + this.advertiseName + '\'' + ", advertiseType=" + this.advertiseType + ", onOff='" + this.onOff + '\'' + ", advertiseSeq='" + this.advertiseSeq + '\'' + ", noticeType='" + this.noticeType + '\'' + ", label='" + this.label + '\'' + ", contentDesc='" + this.contentDesc + '\'' + '}';
    }
}
