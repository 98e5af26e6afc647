/*
 * Describes one goods line in a gift order: the gift order and goods ids, the name and image, the
 * count with its base unit, the minimum unit and the price. The ids are nullable Long values,
 * while count, minimum unit and price are primitive doubles. All values move through plain getters
 * and setters.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

@ApiModel
@Data
@ToString
public class PresentGoodsInfoResult extends ParamObject {

	/**
	 * 赠送订单ID
	 */
	@ApiModelProperty(dataType="Long",notes="赠送订单id")
	private Long ordPresentId;

	/**
	 * 商品ID
	 */
	@ApiModelProperty(dataType="Long",notes="商品id")
	private Long goodsId;

	/**
	 * 商品名字
	 */
	@ApiModelProperty(dataType="String",notes="商品名字")
	private String goodsName;

	/**
	 * 商品图片
	 */
	@ApiModelProperty(dataType="String",notes="商品名字")
	private String goodsImage;

	/**
	 * 数量
	 */
	@ApiModelProperty(dataType="double",notes="数量")
	private double count;

	/**
	 * 基础单位
	 */
	@ApiModelProperty(dataType="String",notes="基础单位")
	private String baseUnit;

	/**
	 * 最小单位
	 */
	private double miniUint;

	/**
	 * 价格
	 */
	@ApiModelProperty(dataType="double",notes="价格")
	private double price;

	public String getBaseUnit() {
		return baseUnit;
	}

	/**
	 * count is a primitive double that starts at 0.0, so an unset count can't be told apart from a
	 * real zero; fractional counts such as 1.5 are allowed.
	 */
	public double getCount() {
		return count;
	}

	/**
	 * Unlike the doubles, goodsId is a Long and stays null until it is set.
	 */
	public Long getGoodsId() {
		return goodsId;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * miniUint carries no ApiModelProperty, so it has no API documentation of its own.
	 */
	public double getMiniUint() {
		return miniUint;
	}

	public Long getOrdPresentId() {
		return ordPresentId;
	}

	public double getPrice() {
		return price;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public void setCount(double count) {
		this.count = count;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setMiniUint(double miniUint) {
		this.miniUint = miniUint;
	}

	public void setOrdPresentId(Long ordPresentId) {
		this.ordPresentId = ordPresentId;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	@Override
	public String toString() {
		// Doubles print in Java's default form, so a price of 12 shows as price=12.0 and a count
		// of 1.5 as count=1.5.
		return "PresentGoodsInfoResult{" +
				"ordPresentId=" + ordPresentId +
				", goodsId=" + goodsId +
				", goodsName='" + goodsName + '\'' +
				", goodsImage='" + goodsImage + '\'' +
				", count=" + count +
				", baseUnit='" + baseUnit + '\'' +
				", price=" + price +
				'}';
	}

}
