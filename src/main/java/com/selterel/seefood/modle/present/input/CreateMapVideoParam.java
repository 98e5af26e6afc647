/*
 * Carries a search keyword with the user's coordinates and id; only the keyword can be read back
 * here.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Search request around the user's location; locationX is the latitude, locationY the longitude.
 */
public class CreateMapVideoParam extends ParamObject {
    private String keyword;
    /**
     * Coordinates stay text, so their format and precision are whatever the caller puts in;
     * nothing here parses or range-checks them.
     */
    private String locationX;
    private String locationY;
    private String userId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
