// Stand-in for jsbridge's BridgeHandler (com.github.lzyzsd): what the app registers on a BridgeWebView.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
