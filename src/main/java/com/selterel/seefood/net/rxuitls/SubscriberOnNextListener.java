/*
 * Callback through which a request made with ProgressSubscriber delivers its parsed result to the
 * caller.
 */
package com.selterel.seefood.net.rxuitls;

/**
 * Receives the result of a request run through ProgressSubscriber.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
