/*
 * Retrofit call that downloads whatever URL it is given and returns the raw, unparsed response
 * body.
 */
package com.selterel.seefood.net.api.DownloadCenter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadHttpService {


    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
