/*
 * Declares the two multipart upload endpoints, one sending a single file part and one sending a
 * map of named parts, both posting to upload/{groupType}.
 */
package com.selterel.seefood.net.api.UpLoadImageUtils;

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

/**
 * Both methods hit the same route, so the server only sees how many parts arrive. For
 * toUpLoadImages the map keys become the part names, and each RequestBody carries its own content
 * type.
 */
public interface UpImageHttpService {

    /**
     * 上传单张图片
     * @param groupType
     * @param file
     * @return
     */
    @Multipart
    @POST("upload/{groupType}")
    Observable<UpImage> toUpLoadImage(@Path("groupType") String groupType, @Part MultipartBody.Part file);

    /**
     * 上传多张图片
     * @param groupType
     * @param param
     * @return
     */
    @Multipart
    @POST("upload/{groupType}")
    Observable<UpImage> toUpLoadImages(@Path("groupType") String groupType, @PartMap Map<String,RequestBody> param);

}
