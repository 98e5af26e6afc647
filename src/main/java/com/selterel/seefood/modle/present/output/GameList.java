/*
 * Wraps a list of GameParam entries, taken from the input package, as an output object read
 * through getArray.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.present.input.GameParam;

import java.util.List;

@ApiModel
@Builder
@Data
@ToString
public class GameList extends ParamObject {

    @ApiModelProperty(dataType = "java.util.List", notes = "关键字")
    private List<GameParam> array;

    public List<GameParam> getArray() {
        return array;
    }

    @Override
    public String toString() {
        // The printed label is HotKeyWordsList with the list under key list, so log searches for
        // this object must match that text, not the class name.
        return "HotKeyWordsList{" +
                "list=" + array +
                '}';
    }

}
