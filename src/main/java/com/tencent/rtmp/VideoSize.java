/*
 * A mutable width and height pair. The zero assignments are overwritten at once, so the fields end
 * up holding the given values.
 */
package com.tencent.rtmp;

public final class VideoSize {
    public int width;
    public int height;
    
    public VideoSize(int defaultWidth, int defaultHeight) {
        this.width = 0;
        this.height = 0;
        this.width = defaultWidth;
        this.height = defaultHeight;
    }
}
