/*
 * Extends BankInfo so that one Parcelable carries both the wallet and the chosen card. The Parcel
 * constructor and writeToParcel both handle BankInfo's fields first through super. The fields here
 * then follow in a fixed order: payType, six doubles, four strings, twelve flags, then the two
 * lists. Reading must match writing exactly, because a field moved on one side only shifts
 * everything after it.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * The wallet as the payment screens see it: balance, limits, the ways to pay, and the chosen card
 * (the BankInfo part).
 */
public class PayInfo extends BankInfo {
    public int payType;
    /**
     * Balance and limits here are doubles, while the Alipay and WeChat figures, and the limits in
     * PayTypeInfo, stay strings.
     */
    public double balance;
    public double singleRemain;
    public double remain;
    public double transferRemain;
    public double maxJdAvailable;
    public String aliPayTotal;
    public String aliPayRemain;
    public String wxPayTotal;
    public String wxPayRemain;
    public boolean hasPwd;
    public boolean isBindCard;
    public boolean isShowNoPwdPrompt;
    public boolean isAliPayAvailable;
    public boolean isAliPaySupported;
    public boolean isWxPayAvailable;
    public boolean isWxPaySupported;
    public boolean isChangeAvailable;
    public boolean isChangeSupported;
    public boolean isJdPaySupported;
    public boolean isRecharge;
    public boolean isTransfer;
    public ArrayList<String> payModeList;
    /**
     * Each entry is a PayTypeInfo, one way to pay, despite the field's name.
     */
    public ArrayList<PayTypeInfo> bankInfoList;

    public PayInfo() {
    }

    protected PayInfo(Parcel in) {
        super(in);
        payType = in.readInt();
        balance = in.readDouble();
        singleRemain = in.readDouble();
        remain = in.readDouble();
        transferRemain = in.readDouble();
        maxJdAvailable = in.readDouble();
        aliPayTotal = in.readString();
        aliPayRemain = in.readString();
        wxPayTotal = in.readString();
        wxPayRemain = in.readString();
        // Each boolean travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        hasPwd = in.readByte() != 0;
        isBindCard = in.readByte() != 0;
        isShowNoPwdPrompt = in.readByte() != 0;
        isAliPayAvailable = in.readByte() != 0;
        isAliPaySupported = in.readByte() != 0;
        isWxPayAvailable = in.readByte() != 0;
        isWxPaySupported = in.readByte() != 0;
        isChangeAvailable = in.readByte() != 0;
        isChangeSupported = in.readByte() != 0;
        isJdPaySupported = in.readByte() != 0;
        isRecharge = in.readByte() != 0;
        isTransfer = in.readByte() != 0;
        // A null list is written as a length of -1 and read back as null, not as an empty list.
        // The same holds for bankInfoList.
        payModeList = in.createStringArrayList();
        bankInfoList = in.createTypedArrayList(PayTypeInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(payType);
        dest.writeDouble(balance);
        dest.writeDouble(singleRemain);
        dest.writeDouble(remain);
        dest.writeDouble(transferRemain);
        dest.writeDouble(maxJdAvailable);
        dest.writeString(aliPayTotal);
        dest.writeString(aliPayRemain);
        dest.writeString(wxPayTotal);
        dest.writeString(wxPayRemain);
        dest.writeByte((byte) (hasPwd ? 1 : 0));
        dest.writeByte((byte) (isBindCard ? 1 : 0));
        dest.writeByte((byte) (isShowNoPwdPrompt ? 1 : 0));
        dest.writeByte((byte) (isAliPayAvailable ? 1 : 0));
        dest.writeByte((byte) (isAliPaySupported ? 1 : 0));
        dest.writeByte((byte) (isWxPayAvailable ? 1 : 0));
        dest.writeByte((byte) (isWxPaySupported ? 1 : 0));
        dest.writeByte((byte) (isChangeAvailable ? 1 : 0));
        dest.writeByte((byte) (isChangeSupported ? 1 : 0));
        dest.writeByte((byte) (isJdPaySupported ? 1 : 0));
        dest.writeByte((byte) (isRecharge ? 1 : 0));
        dest.writeByte((byte) (isTransfer ? 1 : 0));
        dest.writeStringList(payModeList);
        dest.writeTypedList(bankInfoList);
    }

    /**
     * PayInfo has its own CREATOR so that a value read back from a Parcel is a PayInfo and not the
     * BankInfo built by the inherited one. describeContents stays BankInfo's 0.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };
}
