/*
 * Describes one line of an order: a barcode id and an amount, both stored as strings.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

@ApiModel
@Data
@ToString
public class OrderGoodsListParam extends ParamObject {
    @ApiModelProperty(dataType = "Long", notes = "商品id")
    private String barcodeId;
    /**
     * Annotated as double but held as text, so a fractional quantity such as "1.5" is kept exactly
     * as sent and must be parsed by the caller.
     */
    @ApiModelProperty(dataType = "double", notes = "商品数量")
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    /**
     * Quotes both values, so a null amount prints as amount='null'.
     */
    @Override
    public String toString() {
        return "OrderGoodsListParam{" +
                "barcodeId='" + barcodeId + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
