/*
 * Wraps a list of GoodsShareClassification items as one OutPutObject result, read and written
 * through a single accessor pair.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class GoodsShareClassificationList extends OutPutObject {
    /**
     * Held by reference, not copied, because the setter only assigns it. A null list stays null,
     * and toString prints it as null.
     */
    private List<GoodsShareClassification> array;

    public List<GoodsShareClassification> getGoodsShareClassificationList() {
        return array;
    }

    public void setGoodsShareClassificationList(List<GoodsShareClassification> goodsShareClassificationList) {
        this.array = goodsShareClassificationList;
    }

    @Override
    public String toString() {
        return "GoodsShareClassificationList{" +
                "goodsShareClassificationList=" + array +
                '}';
    }
}
