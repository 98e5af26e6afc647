/*
 * Carries a user's identity to the token request as four strings, written and read back in
 * declaration order.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who asks for a red-packet token: app and IM user ids, the IM token and the auth method
 * (AUTH_METHOD_EASEMOB or AUTH_METHOD_YTX).
 */
public class TokenData implements Parcelable {
    public String appUserId;
    public String imUserId;
    public String imToken;
    /**
     * The default holds only for new TokenData(). A parcelled copy takes whatever value was
     * written, null included, and RedPacket.initRPToken restores the default when the value is
     * empty.
     */
    public String authMethod = "AUTH_METHOD_EASEMOB";

    public TokenData() {
    }

    protected TokenData(Parcel in) {
        appUserId = in.readString();
        imUserId = in.readString();
        imToken = in.readString();
        authMethod = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appUserId);
        dest.writeString(imUserId);
        dest.writeString(imToken);
        dest.writeString(authMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TokenData> CREATOR = new Creator<TokenData>() {
        @Override
        public TokenData createFromParcel(Parcel in) {
            return new TokenData(in);
        }

        @Override
        public TokenData[] newArray(int size) {
            return new TokenData[size];
        }
    };
}
