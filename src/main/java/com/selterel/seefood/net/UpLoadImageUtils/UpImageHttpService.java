/*
 * Retrofit multipart upload interface. Both methods POST to upload/{groupType} with the group
 * filled into the path. One sends a single MultipartBody.Part; the other sends a map of named
 * RequestBody parts for several images. Each returns an UpImage Observable.
 */
package com.selterel.seefood.net.UpLoadImageUtils;

import com.selterel.seefood.modle.present.output.UpImage;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

public interface UpImageHttpService {

    //上传一张图片
    @Multipart
    @POST("upload/{groupType}")
    Observable<UpImage> toUpLoadImage( @Path("groupType") String groupType, @Part MultipartBody.Part part );

    //上传多张图片
    @Multipart
    @POST("upload/{groupType}")
    Observable<UpImage> toUpLoadImages( @Path("groupType") String groupType, @PartMap Map<String, RequestBody> partMap);



}
