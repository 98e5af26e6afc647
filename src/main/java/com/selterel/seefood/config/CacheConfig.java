/*
 * Keeps one lazily created, process-wide instance holding per-session values: order identifiers, a
 * recharge string, and flags for whether a call is in progress and whether it is video. Callers
 * get the object through getInstance and read or write each value through plain getters and
 * setters. Only the instance reference is volatile; the fields themselves are read and written
 * without synchronization.
 */
package com.selterel.seefood.config;

public class CacheConfig {

    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile CacheConfig instance ;

    public String getOrdNormalId() {
        return ordNormalId;
    }

    public String getOrderCash() {
        return orderCash;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getRecharge() {
        return recharge;
    }

    public boolean isCalling() {
        return isCalling;
    }

    public  boolean isVideo() {
        return isVideo;
    }

    private String ordNormalId;

    /**
     * 现金充值订单id
     */
    private String orderCash;

    /**
     * The payment's order number (WeChat Pay).
     */
    private String orderCode;

    private String recharge = "";

    /**
     * Starts true, so isCalling reports true until setCalling(false) is called.
     */
    private boolean isCalling = true;

    /**
     * 是否是视频通话
     */
    private boolean isVideo = false;

    public static CacheConfig getInstance( ){
        if( instance == null ){

            // Double-checked locking: the outer null test avoids locking once the instance exists,
            // and the inner test stops two threads that both saw null from each creating one.
            synchronized( CacheConfig.class ){

                if( instance == null ){

                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance outright; passing null makes the next getInstance build a new
     * one with default field values.
     */
    public static void setInstance( CacheConfig instance ){
        CacheConfig.instance = instance;
    }

    public void setCalling( boolean calling ){
        isCalling = calling;
    }

    public void setOrdNormalId( String ordNormalId ){
        this.ordNormalId = ordNormalId;
    }

    public void setOrderCash( String orderCash ){
        this.orderCash = orderCash;
    }

    public void setOrderCode( String orderCode ){
        this.orderCode = orderCode;
    }

    public void setRecharge( String recharge ){
        this.recharge = recharge;
    }

    public void setVideo( boolean video ){
        isVideo = video;
    }

    /**
     * Private so getInstance and setInstance are the only ways the shared instance comes to exist.
     */
    private CacheConfig(){}
}
