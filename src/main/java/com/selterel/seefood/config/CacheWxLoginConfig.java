/*
 * Keeps one lazily created instance whose flag is written before an authorisation round trip and
 * read after it; the flag starts as false.
 */
package com.selterel.seefood.config;

/**
 * Remembers which screen started the WeChat authorisation, so that WXEntryActivity sends the
 * result there: true for the "me" page (binding WeChat), false for login.
 */
public class CacheWxLoginConfig {

    /**
     * volatile together with double-checked locking in getInstance means the lock is taken only
     * while no instance exists, and no thread sees a half-built one.
     */
    private static volatile CacheWxLoginConfig instance;

    /**
     * Lives only in memory, so it is false again after the process restarts.
     */
    private boolean wxMefragment;

    private CacheWxLoginConfig() {
    }

    public static CacheWxLoginConfig getInstance() {
        if (instance == null) {
            synchronized (CacheWxLoginConfig.class) {
                if (instance == null) {
                    instance = new CacheWxLoginConfig();
                }
            }
        }
        return instance;
    }

    public boolean isWxMefragment() {
        return wxMefragment;
    }

    public void setWxMefragment(boolean wxMefragment) {
        this.wxMefragment = wxMefragment;
    }
}
