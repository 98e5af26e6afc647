/*
 * Unchecked, so interceptors can throw it without declaring it; the message passed in is the text
 * later shown.
 */
package com.selterel.seefood.net.rxuitls;

/**
 * An HTTP error status turned into an error whose message is shown to the user. The interceptors
 * throw it; it reaches the subscriber's onError.
 */
public class BadRequestError extends RuntimeException {

    public BadRequestError(String message) {
        super(message);
    }
}
