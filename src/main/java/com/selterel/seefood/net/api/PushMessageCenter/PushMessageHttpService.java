/*
 * Declares the push-message endpoints as a Retrofit interface. Each method maps to one HTTP call
 * under the pushmessage-center prefix and returns an RxJava Observable of the parsed result, which
 * PushMessageHttpUtils subscribes to.
 */
package com.selterel.seefood.net.api.PushMessageCenter;

import com.selterel.seefood.modle.present.output.ActivityMessageResult;
import com.selterel.seefood.modle.present.output.ActivityMessagesResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.SystemMessagesResult;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PushMessageHttpService {

    /**
     * Interface fields are implicitly static and final, so this constant can be concatenated into
     * the annotation paths below.
     */
    String pushmessage = "pushmessage-center";

    /**
     * 获取系统消息
     */
    @GET(pushmessage + "/message/system/list/{userId}")
    Observable<SystemMessagesResult> toGetSystemMessage(@Path("userId") String userId, @Query("pageNum") String pageNum);

    /**
     * 删除系统消息
     */
    @PUT(pushmessage + "/message/hide")
    Observable<CountResult> toDeleteSystemMessage(@Query("param") String param);


    @GET(pushmessage + "/message/activity/list")
    Observable<ActivityMessagesResult> toGetActivityMessagesResult(@Query("pageNum")String number);


    /**
     * The id argument replaces {id} in the path, so id 42 gives
     * pushmessage-center/message/42/activity.
     */
    @GET(pushmessage + "/message/{id}/activity")
    Observable<ActivityMessageResult> toGetActivityMessagesDetailResult(@Path("id") String id);
}
