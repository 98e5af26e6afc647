/*
 * Decides where requests go and what they carry. getBaseUrl picks the server, resolveUrl moves any
 * URL onto that server, and getRequestHeader builds the identifying headers from the stored token
 * and device id. The singleton makes one OkHttpClient with 30-second connect, read and write
 * timeouts, and every caller shares it along with its connection pool.
 */
package com.easemob.redpacketsdk.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Shared HTTP setup of the red-packet requests: the one base URL every request goes to, the
 * headers that identify the user and device, and the OkHttp client.
 */
public class RequestUtil {
    /**
     * Server of the red-packet service. The presenters name full URLs on several host names; only
     * their path and query are kept and put behind the base URL (see resolveUrl).
     */
    public static final String BASE_URL = "https://rpv2.easemob.com";
    /**
     * System property that, when set (e.g. http://127.0.0.1:8081), replaces BASE_URL: the server
     * the red-packet requests go to.
     */
    public static final String SERVER_PROPERTY = "seefood.redpacket";
    /**
     * "code" of a successful answer.
     */
    public static final String SUCCESS_CODE = "0000";
    /**
     * Error code when no answer arrived (no network, timeout); callers re-check the packet then.
     */
    public static final String ERROR_CODE_NETWORK = "-100";
    /**
     * Error code when the answer could not be read.
     */
    public static final String ERROR_CODE_PARSE = "-101";

    /**
     * Set by setBaseUrl and checked before the system property; null or empty means it is not set.
     */
    private static String baseUrl;
    private static RequestUtil instance;

    private final OkHttpClient client;

    private RequestUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized RequestUtil getInstance() {
        if (instance == null) {
            instance = new RequestUtil();
        }
        return instance;
    }

    public static String getBaseUrl() {
        // The order of choice is a value given to setBaseUrl, then the system property, then
        // BASE_URL. An empty value at either of the first two steps counts as absent.
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        String server = System.getProperty(SERVER_PROPERTY);
        return TextUtils.isEmpty(server) ? BASE_URL : server;
    }

    /**
     * Points every red-packet request at another server; an empty url goes back to the setting.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * The URL a request really goes to: the path and query of the given URL behind the base URL.
     */
    public String resolveUrl(String url) {
        // Trailing slashes are stripped, so the prefix test and the joins below never produce a
        // doubled slash.
        String base = getBaseUrl().replaceAll("/+$", "");
        if (url.startsWith(base + "/")) {
            // Built by RequestBuilder, already behind the base URL.
            return url;
        }
        // With base B, a full URL on any other host with path /api/x and query a=1 becomes
        // B/api/x?a=1. The host, port and fragment are dropped.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // HttpUrl.parse returns null for anything that is not an absolute http or https URL,
            // so a bare path is joined to the base with exactly one slash.
            return base + (url.startsWith("/") ? url : "/" + url);
        }
        String query = httpUrl.encodedQuery();
        // The encoded forms keep existing percent-escapes as they are instead of encoding them a
        // second time.
        return base + httpUrl.encodedPath() + (query == null ? "" : "?" + query);
    }

    /**
     * Headers of every request and of the service's web pages: the red-packet token, the device id
     * and a fresh request id.
     */
    public Map<String, String> getRequestHeader() {
        Map<String, String> headers = new HashMap<>();
        // An empty token is sent when none has been stored yet.
        headers.put("x-auth-token", RPPreferenceManager.getInstance().getRPToken());
        headers.put("device-id", RPPreferenceManager.getInstance().getDeviceId());
        // A new random id on each call, so every header map carries a different one.
        headers.put("request-id", UUID.randomUUID().toString());
        return headers;
    }
}
