package com.selterel.seefood.config;

/**
 * The order being paid with WeChat Pay, kept here before the payment starts, because
 * WXPayEntryActivity, which WeChat opens with the result, receives no order data.
 */
public class CacheWxPayConfig {

    private static volatile CacheWxPayConfig instance;

    /**
     * Id of the normal order being paid.
     */
    private String ordNormalId;

    /**
     * The payment's order number.
     */
    private String orderCode;

    /**
     * The order's total, as the server gives it (not in yuan).
     */
    private String orderCash;

    /**
     * The kind of payment (e.g. a top-up or an order).
     */
    private String recharge = "";

    /**
     * Whether the payment was started during a video call, and whether that call is a video
     * shopping one.
     */
    private boolean isCalling;
    private boolean isVideo;

    private CacheWxPayConfig() {
    }

    public static CacheWxPayConfig getInstance() {
        if (instance == null) {
            synchronized (CacheWxPayConfig.class) {
                if (instance == null) {
                    instance = new CacheWxPayConfig();
                }
            }
        }
        return instance;
    }

    public String getOrdNormalId() {
        return ordNormalId;
    }

    public void setOrdNormalId(String ordNormalId) {
        this.ordNormalId = ordNormalId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCash() {
        return orderCash;
    }

    public void setOrderCash(String orderCash) {
        this.orderCash = orderCash;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public void setCalling(boolean calling) {
        isCalling = calling;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
