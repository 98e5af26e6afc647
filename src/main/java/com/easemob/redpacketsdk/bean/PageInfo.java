/*
 * Paging arguments that travel in a Parcel as two ints, offset then length.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging of a list: offset of the first row and rows per page.
 */
public class PageInfo implements Parcelable {
    public int offset;
    /**
     * Rows per page, 12 unless changed, so with the default the third page starts at offset 24.
     * The Parcel constructor replaces both defaults with the values it reads.
     */
    public int length = 12;

    public PageInfo() {
    }

    protected PageInfo(Parcel in) {
        offset = in.readInt();
        length = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offset);
        dest.writeInt(length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel in) {
            return new PageInfo(in);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
