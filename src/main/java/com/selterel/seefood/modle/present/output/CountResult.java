/*
 * Holds the result of an update: a text count, an OnOffType state, a boolean flag and an
 * additional text field. All are exposed through plain getters and setters with no checks or
 * defaults beyond Java's own.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.EqualsAndHashCode.EqualsAndHashCode;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.OnOffType;

@ApiModel("更新操作返回参数")
@Builder
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class CountResult extends ParamObject {
    /**
     * 更新数据条数
     */
    @ApiModelProperty(dataType = "Integer", name = "count", notes = "更新数据条数")
    private String count;

    private OnOffType onOffType;


    /**
     * Because it is a primitive boolean, it reads false until setFlag is called, while the
     * reference fields read null.
     */
    private boolean flag;
    private String  additional;

    public String getAdditional() {
        return additional;
    }

    public String getCount() {
        return count;
    }

    public OnOffType getOnOffType() {
        return onOffType;
    }

    /**
     * This boolean getter uses the is prefix, so bean conventions expose the property as flag.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setOnOffType(OnOffType onOffType) {
        this.onOffType = onOffType;
    }






}
