/*
 * Describes one customer service contact by avatar, instant-messaging id, nickname and sex, all
 * strings read and written through independent accessors.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

public class CustomerServiceResult extends OutPutObject {
    private String avatar;
    private String im_id;
    private String nickname;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    /**
     * The accessor pair keeps the underscore, so the JavaBeans property name is im_id, not imId.
     */
    public String getIm_id() {
        return im_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
