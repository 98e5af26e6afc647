// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMOptions): the client's options. Holds the
// access token the in-process server issues at login (null while logged out).
package com.hyphenate.chat;

public class EMOptions {
    private String accessToken;

    public EMOptions() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
