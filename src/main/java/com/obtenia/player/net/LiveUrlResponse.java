/*
 * Lookup callback: Success carries the server status and address, Faild an error text.
 */
package com.obtenia.player.net;

import com.obtenia.player.model.UrlContent;

public interface LiveUrlResponse {
    public void Success(int status,UrlContent content);
    public  void Faild(String errorMessage);
}
