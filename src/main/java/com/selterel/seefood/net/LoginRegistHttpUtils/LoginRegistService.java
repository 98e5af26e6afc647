/*
 * Retrofit interface for account endpoints. Registration POSTs a RegistBean to the user resource,
 * and login PUTs a LoginBean to the session resource. Both emit the server's UserInfoBean through
 * an RxJava Observable.
 */
package com.selterel.seefood.net.LoginRegistHttpUtils;

import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.modlerequest.LoginBean;
import com.selterel.seefood.modle.modlerequest.RegistBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

public interface LoginRegistService {


    //注册
    @POST("app-server/v1/user")
    Observable<UserInfoBean> toRegister( @Body RegistBean registBean );

    //登录
    @PUT("app-server/v1/user/session")
    Observable<UserInfoBean> toLogin(@Body LoginBean loginBean );



}
