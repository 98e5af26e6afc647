/*
 * Names an activity map, a map goods item, a detail goods item, the receiving user and a reward
 * flag, all through plain accessors.
 */
package com.selterel.seefood.modle.present.input;

public class PickMapGoodsInfoParam {

    private String activityMapId;
    private String mapGoodsId;
    private String detailGoodsId;
    /**
     * The field name starts with "get", so its accessors become getGetUser and setGetUser under
     * the usual bean naming.
     */
    private String getUser;
    /**
     * A primitive boolean, so it reads false until set; its getter is isIfRewrad, the form
     * JavaBeans naming uses for boolean properties.
     */
    private boolean ifRewrad;

    public String getActivityMapId() {
        return activityMapId;
    }

    public String getDetailGoodsId() {
        return detailGoodsId;
    }

    public String getGetUser() {
        return getUser;
    }

    public String getMapGoodsId() {
        return mapGoodsId;
    }

    public boolean isIfRewrad() {
        return ifRewrad;
    }

    public void setActivityMapId(String activityMapId) {
        this.activityMapId = activityMapId;
    }

    public void setDetailGoodsId(String detailGoodsId) {
        this.detailGoodsId = detailGoodsId;
    }

    public void setGetUser(String getUser) {
        this.getUser = getUser;
    }

    public void setIfRewrad(boolean ifRewrad) {
        this.ifRewrad = ifRewrad;
    }

    public void setMapGoodsId(String mapGoodsId) {
        this.mapGoodsId = mapGoodsId;
    }
}
