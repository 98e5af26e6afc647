/*
 * Parcelable wallet data: eleven strings, then isBindCard and certificationStatus as ints, then
 * two flags as bytes. They are always written and read in this order, so both sides must change
 * together.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Balance and withdraw card of the wallet.
 */
public class WithdrawInfo implements Parcelable {
    public String balance;
    public String withdraw;
    public String bankCardId;
    public String bankName;
    public String bankNo;
    public String cardNo;
    public String branchName;
    public String branchCode;
    public String province;
    public String city;
    public String CertificationMessage;
    /**
     * Unlike PayInfo.isBindCard, this is an int written with writeInt, so a value other than 0 or
     * 1 passes through the parcel unchanged.
     */
    public int isBindCard;
    public int certificationStatus;
    public boolean isPayPwd;
    public boolean isCompleteCard;

    public WithdrawInfo() {
    }

    protected WithdrawInfo(Parcel in) {
        balance = in.readString();
        withdraw = in.readString();
        bankCardId = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        cardNo = in.readString();
        branchName = in.readString();
        branchCode = in.readString();
        province = in.readString();
        city = in.readString();
        CertificationMessage = in.readString();
        isBindCard = in.readInt();
        certificationStatus = in.readInt();
        // Any non-zero byte reads back as true; writeToParcel writes only 1 or 0.
        isPayPwd = in.readByte() != 0;
        isCompleteCard = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balance);
        dest.writeString(withdraw);
        dest.writeString(bankCardId);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(cardNo);
        dest.writeString(branchName);
        dest.writeString(branchCode);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(CertificationMessage);
        dest.writeInt(isBindCard);
        dest.writeInt(certificationStatus);
        dest.writeByte((byte) (isPayPwd ? 1 : 0));
        dest.writeByte((byte) (isCompleteCard ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a WithdrawInfo, for example from an
     * Intent extra.
     */
    public static final Creator<WithdrawInfo> CREATOR = new Creator<WithdrawInfo>() {
        @Override
        public WithdrawInfo createFromParcel(Parcel in) {
            return new WithdrawInfo(in);
        }

        @Override
        public WithdrawInfo[] newArray(int size) {
            return new WithdrawInfo[size];
        }
    };
}
