// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMCallBack): the result callback of an
// asynchronous IM operation (login, logout, a message's send status).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
