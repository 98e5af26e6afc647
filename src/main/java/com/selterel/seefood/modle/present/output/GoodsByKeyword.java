/*
 * Pairs one store's details with a list of GoodsResult entries. The list is stored in the field
 * array but exposed through accessors named goodsInfoList, and the hand-written toString labels it
 * goodsInfoList too.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

@ApiModel
@Data
@ToString
public class GoodsByKeyword extends OutPutObject {

    /**
     * Reads the field array; a field-based serializer such as Gson names this list array, while
     * bean-style tools see goodsInfoList from these accessors.
     */
    public List<GoodsResult> getGoodsInfoList() {
        return array;
    }

    @ApiModelProperty(dataType = "StoreGoodSInfo", notes = "门店商品信息")
    private List<GoodsResult> array;

    public StoreInfoResult getStoreInfo() {
        return storeInfo;
    }

    @ApiModelProperty(dataType = "StoreInfoResult", notes = "店铺信息")
    private StoreInfoResult storeInfo;

    public void setGoodsInfoList(List<GoodsResult> array) {
        this.array = array;
    }

    public void setStoreInfo(StoreInfoResult storeInfo) {
        this.storeInfo = storeInfo;
    }

    @Override
    public String toString() {
        return "GoodsByKeyword{" +
                "storeInfo=" + storeInfo +
                ", goodsInfoList=" + array +
                '}';
    }
}
