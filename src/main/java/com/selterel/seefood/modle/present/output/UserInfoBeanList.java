/*
 * Wraps a list of UserInfoBean entries.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * Registered users found among the phone contacts.
 */
public class UserInfoBeanList extends OutPutObject {
    private List<UserInfoBean> array;

    /**
     * Reads the field array; the stored list itself is returned, null if never filled.
     */
    public List<UserInfoBean> getList() {
        return array;
    }
}
