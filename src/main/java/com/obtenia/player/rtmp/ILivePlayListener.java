/*
 * Adds no methods; it is the SDK play listener under this package's name.
 */
package com.obtenia.player.rtmp;

import com.tencent.rtmp.ITXLivePlayListener;

public interface ILivePlayListener extends ITXLivePlayListener {

}
