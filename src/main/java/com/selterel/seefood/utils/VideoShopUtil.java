/*
 * Provides a static video setup entry point whose body does nothing.
 */
package com.selterel.seefood.utils;

public class VideoShopUtil {
    public static void initVideo(){
    }
}
