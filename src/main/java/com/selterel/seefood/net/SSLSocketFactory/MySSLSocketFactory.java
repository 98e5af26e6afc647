/*
 * Builds a TLS socket factory from a new SSLContext seeded with a fresh SecureRandom.
 */
package com.selterel.seefood.net.SSLSocketFactory;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class MySSLSocketFactory {
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // null trust managers: the platform's default certificate validation is used
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        // Null if getting or initialising the context threw, because that exception is swallowed.
        return ssfFactory;
    }
}
