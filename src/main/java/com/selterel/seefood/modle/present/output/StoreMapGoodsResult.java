/*
 * Links one product, found by its barcode, to the store that carries it, for use on a store map.
 * It holds the product fields plus a nested StoreInfoResult, so a single entry carries both the
 * product and the store's location. The getters and setters read and write the fields directly.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

/**
 * 门店制图商品信息
 */
@ApiModel
@ToString
@Data
public class StoreMapGoodsResult extends ParamObject {

  /**
   * Numeric barcode record id; may be null.
   */
  @ApiModelProperty(dataType = "Long", notes = "条码id")
  private Long barcodeId;
  /**
   * A String, as in StoreGoodSInfo, so leading zeros survive.
   */
  @ApiModelProperty(dataType = "String", notes = "商品条码")
  private String barcodeCode;
  @ApiModelProperty(dataType = "String", notes = "商品名字")
  private String goodsName;
  @ApiModelProperty(dataType = "String", notes = "商品图片")
  private String goodsImage;
  /**
   * The full store record for this product; it is a shared reference, so changes to it through
   * another holder show here too.
   */
  @ApiModelProperty(dataType = "StoreInfoResult", notes = "门店信息")
  private StoreInfoResult storeInfo;

  /**
   * A second, larger image address kept apart from goodsImage; no JSON or doc note is attached.
   */
  private String largeImage;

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

  public String getLargeImage() {
    return largeImage;
  }

  public StoreInfoResult getStoreInfo() {
    return storeInfo;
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

  public void setLargeImage(String largeImage) {
    this.largeImage = largeImage;
  }

  public void setStoreInfo(StoreInfoResult storeInfo) {
    this.storeInfo = storeInfo;
  }

  /**
   * Quotes the string fields and prints storeInfo through StoreInfoResult.toString, so the output
   * holds the store's fields inline.
   */
  @Override public String toString() {
    return "StoreMapGoodsResult{" +
        "barcodeId=" + barcodeId +
        ", barcodeCode='" + barcodeCode + '\'' +
        ", goodsName='" + goodsName + '\'' +
        ", goodsImage='" + goodsImage + '\'' +
        ", storeInfo=" + storeInfo +
        ", largeImage='" + largeImage + '\'' +
        '}';
  }
}
