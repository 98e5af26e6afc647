/*
 * One flat Parcelable serves sending, receiving, detail rows and advertising packets, so any
 * single use fills only some fields and the rest stay null or zero. The parcel holds the 33
 * strings first, then seven ints, then isBest as a byte, all in declaration order. The Parcel
 * constructor reads them back in the same order, so a field added or moved on only one side shifts
 * every later value.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One red packet or transfer: what is sent, what the server reports back about it, and the
 * rows of the detail and record lists (itemType tells the row kind).
 */
public class RedPacketInfo implements Parcelable {
    public String redPacketId;
    /**
     * Amounts such as redPacketAmount, myAmount, takenMoney and totalMoney are strings, so this
     * class does no number parsing or rounding.
     */
    public String redPacketAmount;
    public String redPacketGreeting;
    /**
     * payPwd goes into the parcel like every other field, but it is the one field toString leaves
     * out.
     */
    public String payPwd;
    public String tradeNo;
    public String groupMoneyType;
    public String moneyMsgDirect;
    public String fromUserId;
    public String fromNickName;
    public String fromAvatarUrl;
    public String toUserId;
    public String toNickName;
    public String toAvatarUrl;
    public String toGroupId;
    public String specialNickname;
    public String specialAvatarUrl;
    public String transferTime;
    public String myAmount;
    public String date;
    public String moneyMessage;
    public String takenMoney;
    public String totalMoney;
    public String timeLength;
    /**
     * ownerName through campaignCode carry the same names as the parameters of
     * RPADPacketCallback's two methods.
     */
    public String ownerName;
    public String logoURL;
    public String landingPage;
    public String shareMsg;
    public String shareUrl;
    public String campaignCode;
    public String adBgColor;
    public String bannerURL1st;
    public String bannerURL2nd;
    public String bannerURL3rd;
    public int chatType;
    /**
     * The counts are plain ints. Nothing here ties takenCount to totalCount, or takenMoney to
     * totalMoney.
     */
    public int totalCount;
    public int takenCount;
    public int status;
    /**
     * As in BankInfo, itemType is an int copied through unchanged; this class gives its values no
     * meaning.
     */
    public int itemType;
    public int groupMemberCount;
    public int bestCount;
    /**
     * Written as one byte, 1 or 0, and read back as true for any non-zero byte.
     */
    public boolean isBest;

    public RedPacketInfo() {
    }

    /**
     * Protected, and it reads strictly in writeToParcel's order. A subclass could call it and then
     * read its own fields after these.
     */
    protected RedPacketInfo(Parcel in) {
        redPacketId = in.readString();
        redPacketAmount = in.readString();
        redPacketGreeting = in.readString();
        payPwd = in.readString();
        tradeNo = in.readString();
        groupMoneyType = in.readString();
        moneyMsgDirect = in.readString();
        fromUserId = in.readString();
        fromNickName = in.readString();
        fromAvatarUrl = in.readString();
        toUserId = in.readString();
        toNickName = in.readString();
        toAvatarUrl = in.readString();
        toGroupId = in.readString();
        specialNickname = in.readString();
        specialAvatarUrl = in.readString();
        transferTime = in.readString();
        myAmount = in.readString();
        date = in.readString();
        moneyMessage = in.readString();
        takenMoney = in.readString();
        totalMoney = in.readString();
        timeLength = in.readString();
        ownerName = in.readString();
        logoURL = in.readString();
        landingPage = in.readString();
        shareMsg = in.readString();
        shareUrl = in.readString();
        campaignCode = in.readString();
        adBgColor = in.readString();
        bannerURL1st = in.readString();
        bannerURL2nd = in.readString();
        bannerURL3rd = in.readString();
        chatType = in.readInt();
        totalCount = in.readInt();
        takenCount = in.readInt();
        status = in.readInt();
        itemType = in.readInt();
        groupMemberCount = in.readInt();
        bestCount = in.readInt();
        isBest = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redPacketId);
        dest.writeString(redPacketAmount);
        dest.writeString(redPacketGreeting);
        dest.writeString(payPwd);
        dest.writeString(tradeNo);
        dest.writeString(groupMoneyType);
        dest.writeString(moneyMsgDirect);
        dest.writeString(fromUserId);
        dest.writeString(fromNickName);
        dest.writeString(fromAvatarUrl);
        dest.writeString(toUserId);
        dest.writeString(toNickName);
        dest.writeString(toAvatarUrl);
        dest.writeString(toGroupId);
        dest.writeString(specialNickname);
        dest.writeString(specialAvatarUrl);
        dest.writeString(transferTime);
        dest.writeString(myAmount);
        dest.writeString(date);
        dest.writeString(moneyMessage);
        dest.writeString(takenMoney);
        dest.writeString(totalMoney);
        dest.writeString(timeLength);
        dest.writeString(ownerName);
        dest.writeString(logoURL);
        dest.writeString(landingPage);
        dest.writeString(shareMsg);
        dest.writeString(shareUrl);
        dest.writeString(campaignCode);
        dest.writeString(adBgColor);
        dest.writeString(bannerURL1st);
        dest.writeString(bannerURL2nd);
        dest.writeString(bannerURL3rd);
        dest.writeInt(chatType);
        dest.writeInt(totalCount);
        dest.writeInt(takenCount);
        dest.writeInt(status);
        dest.writeInt(itemType);
        dest.writeInt(groupMemberCount);
        dest.writeInt(bestCount);
        dest.writeByte((byte) (isBest ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray serves typed arrays, such as those built by Parcel.createTypedArray.
     */
    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel in) {
            return new RedPacketInfo(in);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null fields print as "null" and nothing is
        // formatted or trimmed.
        return "RedPacketInfo{" + "redPacketId=" + redPacketId
                + ", redPacketAmount=" + redPacketAmount
                + ", redPacketGreeting=" + redPacketGreeting
                + ", tradeNo=" + tradeNo
                + ", groupMoneyType=" + groupMoneyType
                + ", moneyMsgDirect=" + moneyMsgDirect
                + ", fromUserId=" + fromUserId
                + ", fromNickName=" + fromNickName
                + ", fromAvatarUrl=" + fromAvatarUrl
                + ", toUserId=" + toUserId
                + ", toNickName=" + toNickName
                + ", toAvatarUrl=" + toAvatarUrl
                + ", toGroupId=" + toGroupId
                + ", specialNickname=" + specialNickname
                + ", specialAvatarUrl=" + specialAvatarUrl
                + ", transferTime=" + transferTime
                + ", myAmount=" + myAmount
                + ", date=" + date
                + ", moneyMessage=" + moneyMessage
                + ", takenMoney=" + takenMoney
                + ", totalMoney=" + totalMoney
                + ", timeLength=" + timeLength
                + ", ownerName=" + ownerName
                + ", logoURL=" + logoURL
                + ", landingPage=" + landingPage
                + ", shareMsg=" + shareMsg
                + ", shareUrl=" + shareUrl
                + ", campaignCode=" + campaignCode
                + ", adBgColor=" + adBgColor
                + ", bannerURL1st=" + bannerURL1st
                + ", bannerURL2nd=" + bannerURL2nd
                + ", bannerURL3rd=" + bannerURL3rd
                + ", chatType=" + chatType
                + ", totalCount=" + totalCount
                + ", takenCount=" + takenCount
                + ", status=" + status
                + ", itemType=" + itemType
                + ", groupMemberCount=" + groupMemberCount
                + ", bestCount=" + bestCount
                + ", isBest=" + isBest + "}";
    }
}
