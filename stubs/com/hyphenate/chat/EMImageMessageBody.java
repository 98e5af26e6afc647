// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMImageMessageBody): the picture of an IMAGE
// message, as made by EMMessage.createImageSendMessage. The in-process server hands the recipient
// the same file, so its local path is where both sides find it.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final File localFile;

    public EMImageMessageBody(File localFile) {
        this.localFile = localFile;
    }

    public String getLocalUrl() {
        return localFile.getAbsolutePath();
    }
}
