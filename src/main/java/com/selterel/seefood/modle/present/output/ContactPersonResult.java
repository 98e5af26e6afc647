/*
 * Wraps a list of UserInfoBean contacts under the field name array. The list starts null, and
 * getArray returns the same reference that setArray stored.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class ContactPersonResult extends OutPutObject {

  private List<UserInfoBean> array;

  public List<UserInfoBean> getArray() {
    return array;
  }

  public void setArray(List<UserInfoBean> array) {
    this.array = array;
  }

}
