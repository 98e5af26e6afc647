/*
 * Names a user and a prize by id as plain strings, with no base class and no checks in its
 * accessors.
 */
package com.selterel.seefood.modle.present.input;

public class FruitExchangeParam {
    private String userId;
    private String prizeId;

    public String getPrizeId() {
        return prizeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
