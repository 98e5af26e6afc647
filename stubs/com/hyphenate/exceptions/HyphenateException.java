// Stand-in for the Hyphenate IM SDK (com.hyphenate.exceptions.HyphenateException): the checked
// exception thrown when a contact or call operation is refused.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    /**
     * Carries only a message, unlike the SDK's exception, which also carries a numeric error code
     * read with getErrorCode().
     */
    public HyphenateException(String message) {
        super(message);
    }
}
