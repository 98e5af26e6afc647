/*
 * Top-level holder of the parsed lookup body, with the single mdata field.
 */
package com.obtenia.player.model;

/**
 * Body of the live-url lookup: {"mdata": {"status": ..., "content": {"rtmp_downstream_address": ...}}}.
 */
public class resultdata {
    private mdata mdata;

    public mdata getMdata() {
        return mdata;
    }

    public void setMdata(mdata mdata) {
        this.mdata = mdata;
    }
}
