/*
 * Rewrites a base URL so it points at an override server named by a system property, keeping the
 * original path.
 */
package com.selterel.seefood.net;

/**
 * The base URLs stay in each HttpUtils; when the system property seefood.server is set (for example
 * http://127.0.0.1:8080), it replaces their scheme and host, so the clients reach that server.
 */
public final class ServerSetting {
    public static final String PROPERTY = "seefood.server";

    private ServerSetting() {
    }

    public static String url(String baseUrl) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return baseUrl;
        }
        int path = baseUrl.indexOf('/', baseUrl.indexOf("://") + 3);
        return server.replaceAll("/+$", "") + (path < 0 ? "/" : baseUrl.substring(path));
    }
}
