// Stand-in for jsbridge's BridgeWebView (com.github.lzyzsd): a plain WebView that keeps the handlers the
// app registers by name. It runs no JavaScript bridge: the page's side, played by the host (a test or the
// runner), calls a handler with callFromPage, and the handler answers through its CallBackFunction.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** The page calls the handler registered under that name with its data. */
    public void callFromPage(String handlerName, String data, CallBackFunction answer) {
        // A name with no handler throws a NullPointerException here, while jsbridge drops a call
        // whose handler is not found.
        handlers.get(handlerName).handler(data, answer);
    }
}
