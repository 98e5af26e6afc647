/*
 * Retrofit declarations for the login and registration calls; each sends its bean as a JSON body
 * through the Gson converter and returns a UserInfoBean Observable that LoginRegistHttpUtils
 * subscribes to.
 */
package com.selterel.seefood.net.api.LoginRegistHttpUtils;

import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.modlerequest.LoginBean;
import com.selterel.seefood.modle.modlerequest.RegistBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

public interface LoginRegistService {

    /**
     * Path prefix shared by all three endpoints.
     */
    String UserCenter = "user-center";


    /**
     * 快捷登陆
     */
    @POST(UserCenter + "/user/login")
    Observable<UserInfoBean> toShortcutLogin(@Body LoginBean login);


    /**
     * 验证登陆
     */
    @PUT(UserCenter + "/user/session")
    Observable<UserInfoBean> toLogin(@Body LoginBean login);


    /**
     * 注册
     */
    @POST(UserCenter + "/user/register")
    Observable<UserInfoBean> toRegister(@Body RegistBean regist);


}
