/*
 * Turns each call into an OkHttp request on the shared client from RequestUtil: the URL goes
 * through resolveUrl, every header from getRequestHeader is set, and the call runs asynchronously.
 * The response body is read once, closed, checked as JSON, and only then handed to the subclass's
 * parseData; every failure along that path ends in deliverError. The callback is read when the
 * answer has been handled, not when the call starts, and both outcomes are posted to the main
 * looper. A request object holds only its callback, so it can be started more than once.
 */
package com.easemob.redpacketsdk.request;

import android.os.Handler;
import android.os.Looper;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.utils.LogUtil;
import com.easemob.redpacketsdk.utils.RequestUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call to the red-packet server. The answer is JSON {"code", "message", "data"}; code
 * RequestUtil.SUCCESS_CODE hands the parsed data to the callback, any other code hands code and
 * message to onError. A call that gets no answer reports RequestUtil.ERROR_CODE_NETWORK. Results
 * arrive on the main thread; without a callback the answer is still read (and e.g. stored).
 *
 * The method names are the ones the presenters use: start/sendUrlRequest GET a URL,
 * startWithParams/sendRequest/post POST a form, startWithBody and post(url, JSONObject) POST JSON.
 */
public abstract class BaseRequest<T> {
    /**
     * Content type of the JSON bodies that startWithBody sends.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One Gson shared by all subclasses' bean parsing; a Gson instance can be used from several
     * threads.
     */
    protected static final Gson GSON = new Gson();

    /**
     * Read on OkHttp's thread when an answer is handled; null means results are still parsed but
     * never delivered.
     */
    private RPValueCallback<T> callback;

    public void setCallback(RPValueCallback<T> callback) {
        this.callback = callback;
    }

    public void start(String url) {
        execute(new Request.Builder().url(RequestUtil.getInstance().resolveUrl(url)).get());
    }

    public void sendUrlRequest(String url) {
        start(url);
    }

    public void startWithParams(String url, Map<String, String> params) {
        execute(new Request.Builder().url(RequestUtil.getInstance().resolveUrl(url)).post(formBody(params)));
    }

    public void sendRequest(String url, Map<String, String> params) {
        startWithParams(url, params);
    }

    public void post(String url, Map<String, String> params) {
        startWithParams(url, params);
    }

    /**
     * A POST without parameters.
     */
    public void post(String url) {
        // A null map gives an empty form body, so this still sends a POST.
        startWithParams(url, null);
    }

    public void startWithBody(String url, String json) {
        // A null json is sent as an empty body, not as the text null.
        execute(new Request.Builder().url(RequestUtil.getInstance().resolveUrl(url))
                .post(RequestBody.create(JSON, json == null ? "" : json)));
    }

    public void post(String url, JSONObject json) {
        startWithBody(url, json == null ? null : json.toString());
    }

    /**
     * Turns the "data" of a successful answer (JSONObject, JSONArray, String, number or null)
     * into the callback's value.
     */
    protected abstract T parseData(Object data) throws JSONException;

    private static RequestBody formBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A parameter without value is left out.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    private void execute(Request.Builder builder) {
        // Headers are read from RequestUtil for every call, so changed values apply to the next
        // request; header() replaces an earlier header of the same name instead of adding another.
        for (Map.Entry<String, String> header : RequestUtil.getInstance().getRequestHeader().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Request request = builder.build();
        LogUtil.log("RPRequest", request.method() + " " + request.url());
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the main thread.
        RequestUtil.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.log("RPRequest", request.url() + " failed: " + e);
                // Reached when no response arrives at all, e.g. no connection or a timeout; it is
                // reported as ERROR_CODE_NETWORK.
                deliverError(RequestUtil.ERROR_CODE_NETWORK, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(response);
            }
        });
    }

    private void handleResponse(Response response) {
        String body;
        try {
            // A response body can be read only once, so it is taken here as one string; a missing
            // body counts as "".
            body = response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            deliverError(RequestUtil.ERROR_CODE_NETWORK, "网络异常，请稍后重试");
            return;
        } finally {
            // Closed in every case, also when reading failed, so the connection is released.
            response.close();
        }
        LogUtil.log("RPRequest", response.code() + " " + body);
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            // A body that is not JSON: after HTTP 2xx it is a data error (ERROR_CODE_PARSE),
            // otherwise the HTTP status becomes the code, e.g. an HTML page with status 502
            // reports "502".
            String code = response.isSuccessful() ? RequestUtil.ERROR_CODE_PARSE : String.valueOf(response.code());
            deliverError(code, response.isSuccessful() ? "数据异常" : "网络异常，请稍后重试");
            return;
        }
        // A JSON answer without "code" gets the same fallback; e.g. HTTP 404 with {"message":"x"}
        // reports code "404" and message "x".
        String code = json.optString("code", response.isSuccessful() ? RequestUtil.ERROR_CODE_PARSE : String.valueOf(response.code()));
        String message = json.optString("message", "");
        // Both the HTTP status and the body's code must say success before parseData runs.
        if (!response.isSuccessful() || !RequestUtil.SUCCESS_CODE.equals(code)) {
            deliverError(code, message);
            return;
        }
        Object data = json.opt("data");
        // JSON null becomes Java null, so parseData sees null both for a missing and for a null
        // "data".
        if (data == JSONObject.NULL) {
            data = null;
        }
        final T value;
        try {
            value = parseData(data);
        } catch (JSONException | RuntimeException e) {
            LogUtil.log("RPRequest", "bad data: " + e);
            deliverError(RequestUtil.ERROR_CODE_PARSE, "数据异常");
            return;
        }
        // Copied into a final local so the posted Runnable uses the callback as it was when the
        // answer was parsed.
        final RPValueCallback<T> target = callback;
        if (target != null) {
            // A new Handler on the main looper for each delivery, so onSuccess always runs on the
            // main thread and after any side effect of parseData, e.g. SettingsRequest storing its
            // settings.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onSuccess(value);
                }
            });
        }
    }

    private void deliverError(final String code, final String message) {
        // Without a callback the error is dropped; nothing else records it beyond the log lines
        // written earlier.
        final RPValueCallback<T> target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onError(code, message);
                }
            });
        }
    }

    // Helpers for parseData

    /**
     * data as text: a string as it is, an object or array as its JSON, null as "".
     */
    protected static String text(Object data) {
        // Never fails, so the requests that use it succeed whatever shape data has.
        return data == null ? "" : data.toString();
    }

    /**
     * One value of a data object; a plain string data counts as that value.
     */
    protected static String value(Object data, String key) throws JSONException {
        // getString throws for a missing key and turns a number into its text, e.g. {"ID":123}
        // gives "123".
        if (data instanceof JSONObject) {
            return ((JSONObject) data).getString(key);
        }
        if (data instanceof String) {
            return (String) data;
        }
        // Arrays, numbers and null data end here and become a parse error.
        throw new JSONException("no " + key + " in " + data);
    }

    protected static <B> B bean(Object data, Class<B> type) throws JSONException {
        if (!(data instanceof JSONObject)) {
            throw new JSONException("not an object: " + data);
        }
        // Goes through the JSON text so Gson maps by field name; fields absent from data keep
        // their defaults in B.
        return GSON.fromJson(data.toString(), type);
    }

    protected static <B> ArrayList<B> beanList(Object data, Class<B> type) throws JSONException {
        ArrayList<B> list = new ArrayList<>();
        // null data (missing or JSON null) gives an empty list, not an error.
        if (data == null) {
            return list;
        }
        if (!(data instanceof JSONArray)) {
            throw new JSONException("not an array: " + data);
        }
        JSONArray array = (JSONArray) data;
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws for an element that is not an object, which fails the whole
            // list; e.g. [{"a":1}, 3] is a parse error.
            list.add(GSON.fromJson(array.getJSONObject(i).toString(), type));
        }
        return list;
    }

    /**
     * Every value of a data object as text.
     */
    protected static HashMap<String, String> stringMap(Object data) throws JSONException {
        if (!(data instanceof JSONObject)) {
            throw new JSONException("not an object: " + data);
        }
        JSONObject object = (JSONObject) data;
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object item = object.get(key);
            // JSON null becomes a null entry, not the text "null"; nested objects and arrays
            // become their JSON text and numbers their digits.
            map.put(key, item == JSONObject.NULL ? null : item.toString());
        }
        return map;
    }

    /**
     * A page of a list: "head" (the packet or the summary, row type 0), "page" and "list" (the
     * rows, row type 1).
     */
    protected static HashMap<String, Object> pageMap(Object data) throws JSONException {
        if (!(data instanceof JSONObject)) {
            throw new JSONException("not an object: " + data);
        }
        JSONObject object = (JSONObject) data;
        // head is required: a missing or non-object head throws, and the whole answer becomes a
        // parse error.
        RedPacketInfo head = bean(object.getJSONObject("head"), RedPacketInfo.class);
        head.itemType = 0;
        JSONObject pageJson = object.optJSONObject("page");
        // A missing page gives a default PageInfo instead of failing.
        PageInfo page = pageJson == null ? new PageInfo() : bean(pageJson, PageInfo.class);
        // optJSONArray gives null for a missing or non-array list, which beanList turns into an
        // empty list.
        ArrayList<RedPacketInfo> list = beanList(object.optJSONArray("list"), RedPacketInfo.class);
        for (RedPacketInfo item : list) {
            item.itemType = 1;
        }
        // The keys are the ones the presenters read; e.g. PacketDetailPresenter reads "head" and
        // puts the merged packet back under it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("head", head);
        map.put("page", page);
        map.put("list", list);
        return map;
    }
}
