/*
 * Describes one product sold in a store, keyed by barcode, as a ParamObject with notes for
 * generated API docs. The @Data and @ToString annotations come from the project's own annotion
 * package. The class still spells out every getter, setter and toString, and these read and write
 * the fields directly.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

/**
 * 门店商品详情
 */

@Data
@ApiModel
@ToString
public class StoreGoodSInfo extends ParamObject {
  /**
   * Numeric id of the barcode record; a Long, so it may be null when the record has not been
   * stored yet.
   */
  @ApiModelProperty(dataType = "Long", notes = "id")
  private Long barcodeId;
  /**
   * A String, as its note says, so long codes fit and leading zeros survive.
   */
  @ApiModelProperty(dataType = "String", notes = "商品条码")
  private String barcodeCode;
  @ApiModelProperty(dataType = "String", notes = "商品规格")
  private String goodsStandard;
  /**
   * Free text naming the unit in which the product is sold, shown next to goodsStandard.
   */
  @ApiModelProperty(dataType = "String", notes = "计量单位")
  private String goodsUnit;
  /**
   * An Integer, so a price here is a whole number in whatever unit the producer uses, and it is
   * null when unset rather than zero.
   */
  @ApiModelProperty(dataType = "Integer", notes = "商品价格")
  private Integer goodsPrice;
  @ApiModelProperty(dataType = "String", notes = "商品名称")
  private String goodsName;
  @ApiModelProperty(dataType = "String", notes = "商品图片")
  private String goodsImage;
  /**
   * Text address of an intro video; no checking of its form is done here.
   */
  @ApiModelProperty(dataType = "String", notes = "商品介绍视频地址")
  private String videoUrl;
  /**
   * Integer sort position; this class does no ordering itself, so the consumer decides whether
   * lower or higher values come first.
   */
  @ApiModelProperty(dataType = "Integer", notes = "排序")
  private Integer goodsRank;

  public String getBarcodeCode() {
    return barcodeCode;
  }

  public Long getBarcodeId() {
    return barcodeId;
  }

  public String getGoodsImage() {
    return goodsImage;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public Integer getGoodsPrice() {
    return goodsPrice;
  }

  public Integer getGoodsRank() {
    return goodsRank;
  }

  public String getGoodsStandard() {
    return goodsStandard;
  }

  public String getGoodsUnit() {
    return goodsUnit;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public void setBarcodeCode(String barcodeCode) {
    this.barcodeCode = barcodeCode;
  }

  public void setBarcodeId(Long barcodeId) {
    this.barcodeId = barcodeId;
  }

  public void setGoodsImage(String goodsImage) {
    this.goodsImage = goodsImage;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public void setGoodsPrice(Integer goodsPrice) {
    this.goodsPrice = goodsPrice;
  }

  public void setGoodsRank(Integer goodsRank) {
    this.goodsRank = goodsRank;
  }

  public void setGoodsStandard(String goodsStandard) {
    this.goodsStandard = goodsStandard;
  }

  public void setGoodsUnit(String goodsUnit) {
    this.goodsUnit = goodsUnit;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  /**
   * barcodeId, goodsPrice and goodsRank are printed bare, and barcodeCode is also printed without
   * quotes; the other strings are quoted, and a null field shows as null.
   */
  @Override public String toString() {
    return "StoreGoodSInfo{" +
        "barcodeId=" + barcodeId +
        ", barcodeCode=" + barcodeCode +
        ", goodsStandard='" + goodsStandard + '\'' +
        ", goodsUnit='" + goodsUnit + '\'' +
        ", goodsPrice=" + goodsPrice +
        ", goodsName='" + goodsName + '\'' +
        ", goodsImage='" + goodsImage + '\'' +
        ", videoUrl='" + videoUrl + '\'' +
        ", goodsRank=" + goodsRank +
        '}';
  }
}
