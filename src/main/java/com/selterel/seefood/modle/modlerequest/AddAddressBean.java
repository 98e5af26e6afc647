/*
 * Write-only request body: every field is a string set through its setter and there are no
 * getters, so only whatever serializes the object reads the values. Fields left unset stay null.
 */
package com.selterel.seefood.modle.modlerequest;

/**
 * Body of adding or editing a delivery address.
 */
public class AddAddressBean {
    private String addressX;
    private String addressY;
    private String deliveryAddress;
    private String deliveryDetail;
    private String deliveryMobile;
    private String deliveryName;
    private String deliverySex;
    /**
     * A string rather than a boolean, so the flag is sent in whatever text form the caller passes.
     */
    private String isDefault;
    private String streetDetail;
    private String userId;

    public void setAddressX(String addressX) {
        this.addressX = addressX;
    }

    public void setAddressY(String addressY) {
        this.addressY = addressY;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryDetail(String deliveryDetail) {
        this.deliveryDetail = deliveryDetail;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliverySex(String deliverySex) {
        this.deliverySex = deliverySex;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setStreetDetail(String streetDetail) {
        this.streetDetail = streetDetail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
