/*
 * Generic over the result type, such as List<RPUserBean> for RPGroupMemberListener.
 */
package com.easemob.redpacketsdk;

/**
 * Result of one red-packet request: the parsed value, or the server's error code and message.
 */
public interface RPValueCallback<T> {
    void onSuccess(T t);

    void onError(String code, String message);
}
