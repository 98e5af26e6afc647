/*
 * Exposes the SDK's live constants unchanged under this package through inheritance.
 */
package com.obtenia.player.rtmp;

import com.tencent.rtmp.TXLiveConstants;

public class LiveConstants extends TXLiveConstants {
}
