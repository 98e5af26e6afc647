/*
 * Declares the Retrofit endpoints of the social-center service: creating, paging, praising,
 * commenting on, reporting and deleting circle moments; managing friends (search, requests, accept
 * or refuse, remarks, blocking, deleting, intimacy lists); uploading phone contacts; and reading
 * moment reminders and their history. Each method maps to one HTTP verb and one path under the
 * social-center prefix. Path placeholders are filled from @Path arguments, @Query arguments become
 * URL query parameters, and @Body objects are serialized by the converter of whichever Retrofit
 * instance creates this interface. Every call returns an rx Observable, so no request is sent
 * until it is subscribed.
 */
package com.selterel.seefood.net.api.SocialCenter;

import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.ReminderInfo;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.AddtionUserParam;
import com.selterel.seefood.modle.present.input.AgreeFriendParam;
import com.selterel.seefood.modle.present.input.CommitComment;
import com.selterel.seefood.modle.present.input.ContactListParam;
import com.selterel.seefood.modle.present.input.FixFriendRemarks;
import com.selterel.seefood.modle.present.input.FriendRequestParam;
import com.selterel.seefood.modle.present.input.MobileParam;
import com.selterel.seefood.modle.present.input.PullBlackParam;
import com.selterel.seefood.modle.present.input.ReportMomentParam;
import com.selterel.seefood.modle.present.input.ToPariseParam;
import com.selterel.seefood.modle.present.output.ComentListResult;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.ContactPersonResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.CreateMomentParam;
import com.selterel.seefood.modle.present.output.FriendMessageListReuslt;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.modle.present.output.IntimatevaDetailList;
import com.selterel.seefood.modle.present.output.IntimatevalList;
import com.selterel.seefood.modle.present.output.MomentsReminderResult;
import com.selterel.seefood.modle.present.output.RequestListResult;
import com.selterel.seefood.modle.present.output.UserInfoBeanList;
import com.selterel.seefood.modle.present.output.UserMapResult;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Some endpoints are shared. toGetContactFriend and toGetUserFriendList both GET social/friend
 * with the same userId query. getDeleteFriendResult and toDeleteFriend both DELETE
 * social/friend/relation/{relationId} and differ only in mapping the reply to CountResultObject or
 * CountResult. toFixFriendRemarks puts its friendId argument into the {relationId} placeholder, so
 * the value passed there is used as a relation id. toGetFrienDensityList sends its argument under
 * the lowercase query key userid, while the other methods use userId. Paging methods take pageNum
 * as a String and send it unchanged.
 */
public interface SocialCenterService {
    /**
     * Interface fields are implicitly public static final, so this prefix is a compile-time
     * constant and may be concatenated inside annotation values. The resulting paths have no
     * leading slash, so Retrofit resolves them relative to the base URL and keeps the path
     * segments that base ends with; for a base ending in /api/, the create-moment call goes to
     * /api/social-center/social/moments. Paths such as moments/{momentsId}/{userId} and
     * comment/delete/{commentId} sit directly under the prefix rather than under social/.
     */
    final String SocialCenter = "social-center";

    /**
     * 创建圈子内容
     * @param moment
     * @return
     */
    @POST(SocialCenter+"/social/moments")
    Observable<CountResult> toCreatMoment(@Body CreateMomentParam moment);

    /**
     * 获取圈子评论回复评论点赞后返回的数据列表
     * @param userId
     * @param pageNum
     * @return
     */
    @GET(SocialCenter+"/social/moments/page")
    Observable<ComentListResult> toComentListResultPage(@Query("userId") String userId, @Query("pageNum") String pageNum);


    /**
     * 获取圈子评论回复评论点赞后返回的数据列表，指定用户
     * @param userId
     * @param pageNum
     * @return
     */
    @GET(SocialCenter+"/social/moments/page/{userId}")
    Observable<ComentListResult> toCheckUserMomentPage(@Path("userId") String userId, @Query("pageNum") String pageNum);

    /**
     * 点赞
     * @param paise
     * @return
     */
    @POST(SocialCenter+"/social/moments/praise")
    Observable<ComentsResult> toPraise(@Body ToPariseParam paise);

    /**
     * 评论功能
     * @param comment
     * @return
     */
    @POST(SocialCenter+"/social/moments/comment")
    Observable<ComentsResult> toAnser(@Body CommitComment comment);

    /**
     * 回复功能
     * @param momentsId
     * @param comment
     * @return
     */
    @POST(SocialCenter+"/social/moments/{momentsId}/comment")
    Observable<ComentsResult> toReply(@Path("momentsId") String momentsId,@Body CommitComment comment);

    /**
     * 删除圈子
     * @param momentId
     * @return
     */
    @DELETE(SocialCenter+"/social/moments/{momentId}")
    Observable<CountResult> deleteMoment(@Path("momentId") String momentId);

    /**
     * 删除评论
     * @param commentId
     * @return
     */
    @DELETE(SocialCenter+"/comment/delete/{commentId}")
    Observable<CountResult> deleteComment(@Path("commentId") String commentId);

    /**
     * 好友列表
     * @param userId
     * @return
     */
    @GET(SocialCenter+"/social/friend")
    Observable<FriendMessageListReuslt> toGetContactFriend(@Query("userId") String userId);

    /**
     * 查找用户
     * @param userId
     * @param keyword
     * @return
     */
    @GET(SocialCenter+"/social/search/{userId}")
    Observable<FriendMessageResult> toSearchUser(@Path("userId") String userId, @Query("keyword") String keyword);

    /**
     * 查看更多用户好友
     * @param request
     * @return
     */
    @POST(SocialCenter+"/social/friends/request")
    Observable<Number> getAddMoreContactResult(@Body FriendRequestParam request);

    /**
     * 把通讯录发给服务器
     * @param phoneParam
     * @return
     */
    @POST(SocialCenter+"/social/mobiles")
    Observable<ContactPersonResult> getContactInfoResult(@Body MobileParam phoneParam);

    /**
     * 屏蔽好友
     * @param pullBlack
     * @return
     */
    @PUT(SocialCenter+"/social/friend/pull/black")
    Observable<CountResultObject> getBlockBlackFriendResult(@Body PullBlackParam pullBlack);

    /**
     * 举报圈子
     * @param reportParam
     * @return
     */
    @POST(SocialCenter+"/social/moments/report")
    Observable<CountResultObject> getReportResult(@Body ReportMomentParam reportParam);

    /**
     * 删除好友的接口
     * @param relationId
     * @return
     */
    @DELETE(SocialCenter+"/social/friend/relation/{relationId}")
    Observable<CountResultObject> getDeleteFriendResult(@Path("relationId")String relationId);

    /**
     * 根据圈子的id获取圈子的详情
     * @return
     */
    @GET(SocialCenter+"/moments/{momentsId}/{userId}")
    Observable<CircleItem> getMessHintDetailResult(@Path("momentsId")String momentsId, @Path("userId")String userId);

    /**
     * 获取消息提醒
     * @param userId
     * @return
     */
    @GET(SocialCenter+"/moments/reminders/{userId}")
    Observable<ReminderInfo> getMessHintResult(@Path("userId")String userId);

    /**
     * 消息提醒的消息列表
     * @param userId
     * @return
     */
    @GET(SocialCenter+"/moments/content/{userId}")
    Observable<MomentsReminderResult> getMessListResult(@Path("userId")String userId);

    /**
     * 消息列表的历史消息列表
     * @param userId
     * @param pageNum
     * @return
     */
    @GET(SocialCenter+"/moments/content/history/{userId}")
    Observable<MomentsReminderResult> getNewHistoryMessListResult(@Path("userId")String userId,
                                                                  @Query("pageNum")String pageNum);

    /**
     * 通过电话号码来搜索用户
     * @param param
     * @return
     */
    @POST(SocialCenter+"/social/mobile/exist")
    Observable<UserInfoBeanList> toGetPhoneContactList(@Body ContactListParam param);

    /**
     * 用户详情页
     * @param targetUserId
     * @param userId
     * @return
     */
    @GET(SocialCenter+"/social/user/{targetUserId}")
    Observable<UserMapResult> toGetUserMapResult(@Path("targetUserId") String targetUserId, @Query("userId") String userId);

    /**
     * 亲密度详情列表
     * @param userId
     * @return
     */
    @GET(SocialCenter+"/social/friend/intimateval ")
    Observable<IntimatevalList> toGetFrienDensityList(@Query("userid") String userId);

    /**
     * 亲密度详情列表--好友详情列表
     * @param userId
     * @param friendId
     * @return
     */
    @GET(SocialCenter+"/social/friend/intimateval/friend")
    Observable<IntimatevaDetailList> toGetFrienDensityListDetail(@Query("userId") String userId, @Query("friendId") String friendId);

    /**
     * 添加好友
     * @param param
     * @return
     */
    @POST(SocialCenter+"/social/friend/request")
    Observable<CountResult> toAddUser(@Body AddtionUserParam param);

    /**
     * 请求列表
     * @param userId
     * @return
     */
    @GET(SocialCenter+"/social/friend/{userId}/request")
    Observable<RequestListResult> toGetRequestListResult(@Path("userId") String userId);

    /**
     * 拒绝
     * @return
     */
    @PUT(SocialCenter+"/social/friend/request/refuse")
    Observable<CountResult> toRefuse(@Body AgreeFriendParam param);

    /**
     * 同意
     * @return
     */
    @PUT(SocialCenter+"/social/friend/request/accept")
    Observable<CountResult> toAgreeFriend(@Body AgreeFriendParam param);

    /**
     * 查看好友资料
     * @param friendId
     * @return
     */
    @GET(SocialCenter+"/social/friend/{friendId}")
    Observable<UserInfoBean> toGetFriendInforBean(@Path("friendId") String friendId);

    /**
     * 修改好友备注
     * @return
     */
    @PUT(SocialCenter+"/social/friend/relation/{relationId}")
    Observable<CountResult> toFixFriendRemarks(@Path("relationId") String friendId, @Body FixFriendRemarks param);

    /**
     * 用户好友列表
     * @param userId
     * @return
     */
    @GET(SocialCenter+"/social/friend")
    Observable<FriendMessageListReuslt> toGetUserFriendList(@Query("userId") String userId);

    /**
     * 删除好友
     * @return
     */
    @DELETE(SocialCenter+"/social/friend/relation/{relationId}")
    Observable<CountResult> toDeleteFriend(@Path("relationId") String relationId);




}
