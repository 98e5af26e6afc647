/*
 * Turns the caller's ids and paging values into request parameter maps and into absolute URLs for
 * the red-packet API. Each URL takes the base URL as RequestUtil reports it at the moment of the
 * call, adds fixed path segments, then adds the caller's values as encoded segments or query
 * parameters. A later setBaseUrl therefore affects only URLs built after it. Null inputs become
 * empty strings. The token maps also pull the stored device id from RPPreferenceManager, so that
 * singleton must be ready first.
 */
package com.easemob.redpacketsdk.utils;

import com.easemob.redpacketsdk.bean.TokenData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Builds the parameters of the token requests and the URLs that carry their parameters in the
 * path or query. Every URL starts with RequestUtil's base URL.
 */
public class RequestBuilder {
    /**
     * Holds no state; the singleton only saves making new builders.
     */
    private static RequestBuilder instance;

    public static synchronized RequestBuilder getInstance() {
        if (instance == null) {
            instance = new RequestBuilder();
        }
        return instance;
    }

    private HttpUrl.Builder url(String path) {
        HttpUrl base = HttpUrl.parse(RequestUtil.getBaseUrl());
        // HttpUrl.parse returns null for text that is not an http or https URL, such as a server
        // property without its scheme. That case fails here rather than building a broken request.
        if (base == null) {
            throw new IllegalStateException("bad red packet base url: " + RequestUtil.getBaseUrl());
        }
        // The base URL's own path is kept, and the new segments go after it.
        HttpUrl.Builder builder = base.newBuilder();
        for (String segment : path.split("/")) {
            // Empty pieces from a leading, trailing or doubled slash are skipped, so
            // /api/hongbao/detail gives exactly three segments.
            if (segment.length() > 0) {
                builder.addPathSegment(segment);
            }
        }
        return builder;
    }

    private static String nonNull(String value) {
        // Turns null into an empty string, so a missing id is sent as an empty value.
        return value == null ? "" : value;
    }

    /**
     * Parameters of the token request (token/main, token/alt): who the user is and the IM token
     * that proves it.
     */
    public Map<String, String> buildParams(TokenData tokenData) {
        Map<String, String> params = new HashMap<>();
        params.put("AppUserId", nonNull(tokenData.appUserId));
        params.put("ImUserId", nonNull(tokenData.imUserId));
        params.put("ImToken", nonNull(tokenData.imToken));
        // The device id is created and stored here on first use if none exists yet.
        params.put("DeviceId", RPPreferenceManager.getInstance().getDeviceId());
        return params;
    }

    /**
     * Parameters of the signature request (token/sign): the user, the IM token and the time.
     */
    public Map<String, String> buildTokenParams(TokenData tokenData) {
        Map<String, String> params = new HashMap<>();
        params.put("AppUserId", nonNull(tokenData.appUserId));
        params.put("ImUserId", nonNull(tokenData.imUserId));
        params.put("ImToken", nonNull(tokenData.imToken));
        // Milliseconds since the epoch, read when the map is built, so a map that is kept and
        // reused carries its old time.
        params.put("Timestamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    /**
     * The same page of a packet's detail as buildPacketDetailUrl.
     */
    public String buildParams(String packetId, int offset, int length) {
        return buildPacketDetailUrl(packetId, offset, length);
    }

    /**
     * One packet and one page of who took it.
     */
    public String buildPacketDetailUrl(String packetId, int offset, int length) {
        // With packetId p1, offset 20 and length 10, this gives the base URL followed by
        // /api/hongbao/detail/p1/list?offset=20&length=10. addPathSegment percent-encodes the id,
        // so a slash in it stays inside one segment.
        return url("/api/hongbao/detail").addPathSegment(nonNull(packetId))
                .addPathSegment("list")
                .addQueryParameter("offset", String.valueOf(offset))
                .addQueryParameter("length", String.valueOf(length))
                .build().toString();
    }

    /**
     * One packet (e.g. an advertising packet) without its takers.
     */
    public String getDetailUrl(String packetId) {
        // Same path as the detail list, but without the trailing list segment and the paging
        // values.
        return url("/api/hongbao/detail").addPathSegment(nonNull(packetId)).build().toString();
    }

    /**
     * Packets the user sent, one page.
     */
    public String buildRecordListUrl(int offset, int length) {
        // offset and length are passed on as given; nothing here checks their range.
        return url("/api/hongbao/record/sent")
                .addQueryParameter("offset", String.valueOf(offset))
                .addQueryParameter("length", String.valueOf(length))
                .build().toString();
    }

    /**
     * Packets the user received, one page.
     */
    public String buildAltRecordListUrl(int offset, int length) {
        return url("/api/hongbao/record/received")
                .addQueryParameter("offset", String.valueOf(offset))
                .addQueryParameter("length", String.valueOf(length))
                .build().toString();
    }

    /**
     * Bank and card length of a card number.
     */
    public String getCardBinUrl(String cardNo) {
        // The card number travels in the query string, encoded by OkHttp.
        return url("/api/hongbao/payment/card-bin").addQueryParameter("CardNo", nonNull(cardNo)).build().toString();
    }

    /**
     * Provinces a bank branch can be in.
     */
    public String getBankCodeUrl() {
        return url("/api/hongbao/payment/bank-area").build().toString();
    }

    /**
     * Cities of one province.
     */
    public String getBankListUrl(String provinceCode) {
        // Same endpoint as getBankCodeUrl; only the ProvinceCode parameter sets the two requests
        // apart.
        return url("/api/hongbao/payment/bank-area").addQueryParameter("ProvinceCode", nonNull(provinceCode))
                .build().toString();
    }

    /**
     * Branches of one bank in one city.
     */
    public String getBankBranchUrl(String cityCode, String bankCode, String bankName) {
        // All three parameters are always added, empty ones included.
        return url("/api/hongbao/payment/bank-branch")
                .addQueryParameter("CityCode", nonNull(cityCode))
                .addQueryParameter("BankCode", nonNull(bankCode))
                .addQueryParameter("BankName", nonNull(bankName))
                .build().toString();
    }
}
