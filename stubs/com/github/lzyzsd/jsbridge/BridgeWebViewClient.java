// Stand-in for jsbridge's BridgeWebViewClient (com.github.lzyzsd): the client a BridgeWebView keeps so that
// its bridge goes on working. The stand-in's bridge runs through callFromPage, so the client is a plain one.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    /**
     * Ignores webView; jsbridge's client keeps it to handle the bridge's URLs.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
