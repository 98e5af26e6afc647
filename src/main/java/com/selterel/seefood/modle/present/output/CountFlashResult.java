/*
 * Holds a single update count, kept as text, inside a ParamObject, with a hand-written getter,
 * setter and toString.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.EqualsAndHashCode.EqualsAndHashCode;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

@ApiModel("更新操作返回参数")
@Builder
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class CountFlashResult extends ParamObject {
    /**
     * 更新数据条数
     */
    @ApiModelProperty(dataType = "Integer", name = "count", notes = "更新数据条数")
    private String count;

    public String getCount() {
        return count;
    }

    @Override
    public String toString() {
        // Prints with the label CountResult. For example, count "3" gives CountResult{count='3'},
        // and a null count gives count='null'.
        return "CountResult{" +
                "count='" + count + '\'' +
                '}';
    }

    public void setCount(String st) {
        this.count = st;
    }


}
