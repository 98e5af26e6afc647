/*
 * Parcelable row of a list of payment methods, the element type of PayInfo.bankInfoList. It is
 * written and read in one fixed order: payType, seven strings, then four flags as bytes. Both
 * sides must change together.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way to pay: change (0), bank card (1), add card (2), Alipay (3) or WeChat (4).
 */
public class PayTypeInfo implements Parcelable {
    public int payType;
    public String bankCardId;
    public String bankName;
    public String cardSuffix;
    public String phoneNo;
    /**
     * The limits and changeBalance are kept as text, unlike PayInfo's double amounts, so this
     * class does no number conversion.
     */
    public String singleLimit;
    public String singleDayLimit;
    public String changeBalance;
    public boolean jdAvailable;
    public boolean aliPayAvailable;
    public boolean wxPayAvailable;
    public boolean changeAvailable;

    public PayTypeInfo() {
    }

    protected PayTypeInfo(Parcel in) {
        payType = in.readInt();
        bankCardId = in.readString();
        bankName = in.readString();
        cardSuffix = in.readString();
        phoneNo = in.readString();
        singleLimit = in.readString();
        singleDayLimit = in.readString();
        changeBalance = in.readString();
        // writeToParcel writes only 1 or 0, and any non-zero byte reads back as true.
        jdAvailable = in.readByte() != 0;
        aliPayAvailable = in.readByte() != 0;
        wxPayAvailable = in.readByte() != 0;
        changeAvailable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(payType);
        dest.writeString(bankCardId);
        dest.writeString(bankName);
        dest.writeString(cardSuffix);
        dest.writeString(phoneNo);
        dest.writeString(singleLimit);
        dest.writeString(singleDayLimit);
        dest.writeString(changeBalance);
        dest.writeByte((byte) (jdAvailable ? 1 : 0));
        dest.writeByte((byte) (aliPayAvailable ? 1 : 0));
        dest.writeByte((byte) (wxPayAvailable ? 1 : 0));
        dest.writeByte((byte) (changeAvailable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayTypeInfo> CREATOR = new Creator<PayTypeInfo>() {
        @Override
        public PayTypeInfo createFromParcel(Parcel in) {
            return new PayTypeInfo(in);
        }

        @Override
        public PayTypeInfo[] newArray(int size) {
            return new PayTypeInfo[size];
        }
    };
}
