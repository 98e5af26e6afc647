/*
 * Describes a gift passed between two users, pairing the sender's and receiver's ids and nicknames
 * with the gift order's id and code, its message, times, total value, status and kind. Each
 * private field is documented for the API through ApiModelProperty, whose dataType and notes
 * strings are written by hand. The status and the kind come from the PresentStatusType and
 * PresentType enums.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.PresentStatusType;
import com.selterel.seefood.modle.enumeration.type.PresentType;

/**
 * The body declares fields alone and no constructor, so Java supplies the public no-argument one;
 * pTotalFee is a primitive int that starts at 0.
 */
@ApiModel
@Data
@ToString
public class PersentResult extends ParamObject {

	/**
	 * 赠送用户ID
	 */
	@ApiModelProperty(dataType="Long",notes="赠送用户ID")
	private Long buyUserId;

	/**
	 * 赠送用户昵称
	 */
	@ApiModelProperty(dataType="String",notes="赠送用户昵称")
	private String buyUserNick;

	/**
	 * 赠送订单编码
	 */
	@ApiModelProperty(dataType="String",notes="赠送订单编码")
	private String ordPresentCode;

	/**
	 * 赠送单ID
	 */
	@ApiModelProperty(dataType="Long",notes="赠送单ID")
	private Long ordPresentId;

	/**
	 * 接受时间
	 */
	@ApiModelProperty(dataType="String",notes="接受时间")
	private String pReceiveTime;

	/**
	 * 总价值
	 */
	@ApiModelProperty(dataType="int",notes="总价值")
	private int pTotalFee;

	/**
	 * 赠送留言
	 */
	@ApiModelProperty(dataType="String",notes="赠送留言")
	private String presentMessage;

	/**
	 * 赠送状态
	 */
	@ApiModelProperty(dataType="PresentStatusType",notes="赠送状态:")
	private PresentStatusType presentStatus;

	/**
	 * 赠送时间
	 */
	@ApiModelProperty(dataType="String",notes="赠送时间")
	private String presentTime;

	/**
	 * 赠送类型:0-仓库赠送 1-聊天赠送
	 */
	@ApiModelProperty(dataType="PresentType",notes="赠送类型:0-仓库赠送 1-聊天赠送'")
	private PresentType presentType;

	/**
	 * 接收用户ID
	 */
	@ApiModelProperty(dataType="Long",notes="接受用户ID")
	private Long targetUser;

	/**
	 * 接收用户昵称
	 */
	@ApiModelProperty(dataType="String",notes="接收用户昵称")
	private String targetUserNick;

}
