/*
 * Marks an account as official or unofficial, each constant holding a label returned by
 * getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

public enum UserType implements ShowType<UserType> {

    official("官方"),
    unofficial("非官方");

    private final String displayTag;

    UserType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
