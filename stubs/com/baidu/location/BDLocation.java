// Stand-in for the Baidu location SDK (com.baidu.location): one location fix. A failed fix has
// Double.MIN_VALUE for both latitude and longitude.
package com.baidu.location;

public class BDLocation {
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String addrStr;

    public BDLocation() {
    }

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The whole address, or null when the fix has none.
     */
    public String getAddrStr() {
        return addrStr;
    }

    /**
     * The street part of the address; fixes here carry no separate street, so null.
     */
    public String getStreet() {
        return null;
    }

    @Override
    public String toString() {
        return "BDLocation[latitude=" + latitude + ", longitude=" + longitude + ", addr=" + addrStr + "]";
    }
}
