/*
 * Describes one store as a ParamObject: its codes, contact details, image and video, map
 * coordinates, status, a distance value and a share type. The getters and setters only read and
 * write the fields and compute nothing. StoreInfoList holds these entries, and StoreMapGoodsResult
 * nests one inside each product. Every field starts as null.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.MomentShareType;
import com.selterel.seefood.modle.enumeration.type.StoreType;

//门店信息结果
@ToString
@Data
@ApiModel
public class StoreInfoResult extends ParamObject {
  /**
   * Held as a String, so ids are compared as text, not as numbers.
   */
  @ApiModelProperty(dataType = "Long", notes = "店铺id")
  private String storeId;
  @ApiModelProperty(dataType = "String", notes = "门店编号")
  private String storeCode;
  @ApiModelProperty(dataType = "String", notes = "门店名称")
  private String storeName;
  @ApiModelProperty(dataType = "String", notes = "门店地址")
  private String storeAddress;
  @ApiModelProperty(dataType = "String", notes = "联系方式")
  private String storePhone;
  @ApiModelProperty(dataType = "String", notes = "门店图片")
  private String storeImage;
  @ApiModelProperty(dataType = "String", notes = "门店区域")
  private String storeArea;
  /**
   * x holds the coordinate the note calls longitude; a Double so null can mean no known position.
   */
  @ApiModelProperty(dataType = "Double", notes = "坐标位置（经度）")
  private Double storeCoordx;
  /**
   * y holds the other coordinate, the one noted as latitude; it is paired with storeCoordx.
   */
  @ApiModelProperty(dataType = "Double", notes = "坐标位置（维度）")
  private Double storeCoordy;
  /**
   * The StoreType enum limits the status to that enum's constants or null.
   */
  @ApiModelProperty(dataType = "StoreType", notes = "门店状态")
  private StoreType storeStatus;
  /**
   * Text set from outside; this class never computes it from the coordinates, so it is only as
   * current as its last setter call.
   */
  private String distance;

  private String videoUrl;
  private String largeImage;

  /**
   * Exposed as getMomentShareType and setMomentShareType, not getType, so tools that map bean
   * properties see it under the name momentShareType.
   */
  private MomentShareType type;

  public String getDistance() {
    return distance;
  }

  public String getLargeImage() {
    return largeImage;
  }

  public MomentShareType getMomentShareType() {
    return type;
  }

  public String getStoreAddress() {
    return storeAddress;
  }

  public String getStoreArea() {
    return storeArea;
  }

  public String getStoreCode() {
    return storeCode;
  }

  public Double getStoreCoordx() {
    return storeCoordx;
  }

  public Double getStoreCoordy() {
    return storeCoordy;
  }

  public String getStoreId() {
    return storeId;
  }

  public String getStoreImage() {
    return storeImage;
  }

  public String getStoreName() {
    return storeName;
  }

  public String getStorePhone() {
    return storePhone;
  }

  public StoreType getStoreStatus() {
    return storeStatus;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setLargeImage(String largeImage) {
    this.largeImage = largeImage;
  }

  /**
   * Writes the field named type; see the getter pair above for the property name it appears under.
   */
  public void setMomentShareType(MomentShareType type) {
    this.type = type;
  }

  public void setStoreAddress(String storeAddress) {
    this.storeAddress = storeAddress;
  }

  public void setStoreArea(String storeArea) {
    this.storeArea = storeArea;
  }

  public void setStoreCode(String storeCode) {
    this.storeCode = storeCode;
  }

  public void setStoreCoordx(Double storeCoordx) {
    this.storeCoordx = storeCoordx;
  }

  public void setStoreCoordy(Double storeCoordy) {
    this.storeCoordy = storeCoordy;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setStoreImage(String storeImage) {
    this.storeImage = storeImage;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setStorePhone(String storePhone) {
    this.storePhone = storePhone;
  }

  public void setStoreStatus(StoreType storeStatus) {
    this.storeStatus = storeStatus;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  /**
   * Prints the identity, contact, location, status and distance fields with the strings quoted.
   * Lists of stores and nested store info print through this method.
   */
  @Override public String toString() {
    return "StoreInfoResult{" +
        "storeId='" + storeId + '\'' +
        ", storeCode='" + storeCode + '\'' +
        ", storeName='" + storeName + '\'' +
        ", storeAddress='" + storeAddress + '\'' +
        ", storePhone='" + storePhone + '\'' +
        ", storeImage='" + storeImage + '\'' +
        ", storeArea='" + storeArea + '\'' +
        ", storeCoordx=" + storeCoordx +
        ", storeCoordy=" + storeCoordy +
        ", storeStatus=" + storeStatus +
        ", distance='" + distance + '\'' +
        '}';
  }
}
