/*
 * Fetches a channel's play address over HTTP on a new thread per call. It parses the JSON body
 * with Gson into resultdata and hands the status and content to the callback. Every callback
 * therefore runs on that worker thread, not the caller's.
 */
package com.obtenia.player.net;

import com.google.gson.Gson;
import com.obtenia.player.model.resultdata;
import com.obtenia.player.util.Constants;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public  class GetLiveUrl {
    public void getLiveUrl(String channelId, LiveUrlResponse mNetLiveUrlResponse){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = new OkHttpClient();
                // Appends "channelId=" and the raw id to a base URL ending in '&'; for example id
                // abc gives ...&channelId=abc, and the id is not encoded.
                String url = Constants.GETLIVE_PLAY_URL + Constants.CHANNEL_ID + channelId;
                final Request request = new Request.Builder().url(url).build();
                final Call call = okHttpClient.newCall(request);
                try {
                    Response response = call.execute();
                    // Any non-2xx reply is reported as Faild("failed").
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        resultdata data = gson.fromJson(response.body().string(), resultdata.class);
                        mNetLiveUrlResponse.Success(data.getMdata().getStatus(),data.getMdata().getContent());
                    } else {
                        mNetLiveUrlResponse.Faild("failed");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mNetLiveUrlResponse.Faild("failed");
                }
            }
        }).start();
    }


}
