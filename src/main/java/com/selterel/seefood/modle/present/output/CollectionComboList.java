/*
 * Holds one page of collected combos as Gson fields: the "collectionList" key fills a list of
 * CollectionComboResult entries and the "size" key fills the total count. Both stay null until
 * Gson or a setter fills them.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class CollectionComboList extends OutPutObject{

  @SerializedName("collectionList")
  private List<CollectionComboResult> collectionList = null;
  @SerializedName("size")
  private String size = null;

  /**
   * 收藏套餐列表
   **/
  public List<CollectionComboResult> getCollectionList() {
    return collectionList;
  }

  /**
   * 总条数.
   **/
  public String getSize() {
    // size is text, so a count such as "12" must be parsed before any arithmetic. When size is
    // unset, toString prints size='null'.
    return size;
  }

  public void setCollectionList(List<CollectionComboResult> collectionList) {
    this.collectionList = collectionList;
  }

  public void setSize(String size) {
    this.size = size;
  }

  @Override
  public String toString() {
    return "CollectionComboList{" +
        "collectionList=" + collectionList +
        ", size='" + size + '\'' +
        '}';
  }

}
