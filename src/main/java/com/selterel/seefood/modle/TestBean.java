/*
 * Holds coordinates, two levels and address text in private fields, with no constructor or
 * setters. Only reflection can fill these fields, and toString is the only code here that reads
 * them.
 */
package com.selterel.seefood.modle;

public class TestBean{

    private double lon;
    private int level;
    private String address;
    private String cityName;
    private int alevel;
    private double lat;

    /**
     * Doubles and ints print bare and the strings print in single quotes; unset numbers show as 0
     * or 0.0.
     */
    @Override
    public String toString() {
        return "TestBean{" +
                "lon=" + lon +
                ", level=" + level +
                ", address='" + address + '\'' +
                ", cityName='" + cityName + '\'' +
                ", alevel=" + alevel +
                ", lat=" + lat +
                '}';
    }
}
