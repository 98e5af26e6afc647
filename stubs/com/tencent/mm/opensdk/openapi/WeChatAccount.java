// Stand-in for WeChat itself (not a part of the open SDK): the WeChat user signed in on this phone and the
// sign-in codes WeChat hands the app. The system property seefood.wechat names that user; unset, WeChat is
// not installed. The app's server exchanges a code, once, for the user it was handed to.
package com.tencent.mm.opensdk.openapi;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WeChatAccount {

    public static final String PROPERTY = "seefood.wechat";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new HashMap<>();

    private WeChatAccount() {
    }

    /** The nickname of the WeChat user signed in on this phone, or null when WeChat is not installed. */
    static String signedIn() {
        String name = System.getProperty(PROPERTY, "").trim();
        return name.isEmpty() ? null : name;
    }

    /** A fresh sign-in code for the signed-in user. */
    static synchronized String newCode() {
        String code = String.format(Locale.US, "%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
        CODES.put(code, signedIn());
        return code;
    }

    /** The WeChat user a code was handed to, as {openid, nickname}; null for a code unknown or used before. */
    public static synchronized String[] exchange(String code) {
        String name = CODES.remove(code);
        return name == null ? null : new String[] {"wx-" + name, name};
    }
}
