/*
 * Holds the lookup URL parts and the result codes. RESULT_URL_FAILD (-1) is what YdlPlayer reports
 * for every lookup failure.
 */
package com.obtenia.player.util;

public  class Constants {
    public final static String GETLIVE_PLAY_URL =
            "http://camera.player-service.example/sgsl/v1/?service=camera.appDescribeLVBChannel&";
    public final static String CHANNEL_ID="channelId=";
    public final static int RESULT_URL_SUCCESS = 1;
    public final static int RESULT_URL_FAILD = -1;


}
