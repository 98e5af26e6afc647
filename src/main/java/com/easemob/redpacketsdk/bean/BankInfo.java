/*
 * Plain data with public fields, copied into and out of a Parcel field by field. The Parcel
 * constructor must read in exactly the order writeToParcel writes: all strings first, then
 * cardNoLength and itemType as ints. A field added to only one side, or put at a different
 * position, shifts every later value. PayInfo appends its own fields after these, so a change here
 * shifts its fields as well.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank card, a bank or branch of a list, or the card holder data sent when binding a card.
 */
public class BankInfo implements Parcelable {
    public String bankCardId;
    public String bankName;
    public String cardNo;
    public String cardSuffix;
    public String IDNo;
    public String realName;
    public String phoneNo;
    public String billRef;
    public String smsCode;
    public String payPassword;
    public String color;
    public String quotaSingleItem;
    public String quotaSingleDay;
    public String branchName;
    public String branchCode;
    public String province;
    public String provinceNo;
    public String city;
    public String cityNo;
    public int cardNoLength;
    public int itemType;

    public BankInfo() {
    }

    /**
     * Protected so that PayInfo can call it through super and read these fields before its own.
     */
    protected BankInfo(Parcel in) {
        bankCardId = in.readString();
        bankName = in.readString();
        cardNo = in.readString();
        cardSuffix = in.readString();
        IDNo = in.readString();
        realName = in.readString();
        phoneNo = in.readString();
        billRef = in.readString();
        smsCode = in.readString();
        payPassword = in.readString();
        color = in.readString();
        quotaSingleItem = in.readString();
        quotaSingleDay = in.readString();
        branchName = in.readString();
        branchCode = in.readString();
        province = in.readString();
        provinceNo = in.readString();
        city = in.readString();
        cityNo = in.readString();
        cardNoLength = in.readInt();
        itemType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCardId);
        dest.writeString(bankName);
        dest.writeString(cardNo);
        dest.writeString(cardSuffix);
        dest.writeString(IDNo);
        dest.writeString(realName);
        dest.writeString(phoneNo);
        dest.writeString(billRef);
        dest.writeString(smsCode);
        dest.writeString(payPassword);
        dest.writeString(color);
        dest.writeString(quotaSingleItem);
        dest.writeString(quotaSingleDay);
        dest.writeString(branchName);
        dest.writeString(branchCode);
        dest.writeString(province);
        dest.writeString(provinceNo);
        dest.writeString(city);
        dest.writeString(cityNo);
        dest.writeInt(cardNoLength);
        dest.writeInt(itemType);
    }

    /**
     * Zero means nothing in the parcel is a file descriptor or similar special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a BankInfo from a Parcel, for
     * example from an Intent extra or a Bundle.
     */
    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };
}
