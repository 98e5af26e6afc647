/*
 * Wraps a list of CustLabelResult as an OutPutObject. The list starts null, the setter keeps the
 * caller's reference, and toString prints the list through the list's own toString.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * 返回实体
 */
public class CustLabelList extends OutPutObject {

    /**
     *   返回的标签对象列表
     */
    private List<CustLabelResult> list = null;

    public List<CustLabelResult> getList() {
        return list;
    }

    public void setList(List<CustLabelResult> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CustLabelList{" +
                "list=" + list +
                '}';
    }
}
