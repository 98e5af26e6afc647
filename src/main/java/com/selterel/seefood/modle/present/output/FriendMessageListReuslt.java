/*
 * Wraps a list of FriendMessageResult entries for output; the list sits in a field named array but
 * is reached only through getFriendList and setFriendList.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

@ApiModel
@Builder
@Data
public class FriendMessageListReuslt extends ParamObject {


    @ApiModelProperty(dataType = "FriendMessageResult", notes = "好友列表")
    private List<FriendMessageResult> array;

    /**
     * This accessor pair makes friendList the JavaBeans property name, and toString uses the same
     * label, although the field is array.
     */
    public List<FriendMessageResult> getFriendList() {
        return array;
    }

    public void setFriendList(List<FriendMessageResult> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "FriendMessageListReuslt{" +
                "friendList=" + array +
                '}';
    }
}
