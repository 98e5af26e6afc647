/*
 * Holds two lists of GoodsResult, one for goods and one for classifications. Both are null until
 * their setters run, so callers must null-check before iterating.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class GoodsResultList extends OutPutObject {
    /**
     * 商品列表
     */
    private List<GoodsResult> array = null;


    public List<GoodsResult> getArray() {
        return array;
    }

    public void setArray(List<GoodsResult> array) {
        this.array = array;
    }

    /**
     * 商品分类列表
     */
    private List<GoodsResult> goodsClassList = null;

    public List<GoodsResult> getGoodsClassList() {
        return goodsClassList;
    }

    public void setGoodsClassList(List<GoodsResult> goodsClassList) {
        this.goodsClassList = goodsClassList;
    }

    /**
     * The opening literal is followed directly by a comma, so with nothing set the output is
     * GoodsResultList{, array=null, goodsClassList=null}.
     */
    @Override
    public String toString() {
        return "GoodsResultList{" +
                ", array=" + array +
                ", goodsClassList=" + goodsClassList +
                '}';
    }
}
