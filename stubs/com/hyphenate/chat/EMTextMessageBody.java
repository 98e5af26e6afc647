// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMTextMessageBody): the text of a TXT
// message, as made by EMMessage.createTxtSendMessage.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
