/*
 * Binds the given id as the device's JPush alias, using sequence number 10.
 */
package com.selterel.seefood.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class XGUtils {
    public static void setAlias(String uuid, Context context){
        JPushInterface.setAlias ( context , 10 , uuid);
    }
}
