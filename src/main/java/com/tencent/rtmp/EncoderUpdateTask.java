/*
 * Applies the publisher's current encode settings to the given video pipeline. It builds encode
 * parameters with both flags false, sets them along with the two encode options, refreshes the
 * pipeline's encoder and render state, and then records the acceleration mode.
 */
package com.tencent.rtmp;

import com.tencent.rtmp.video.EncodeParams;
import com.tencent.rtmp.video.VideoPipeline;

final class EncoderUpdateTask implements Runnable {
    final LivePublisherCore publisher;
    final VideoPipeline encoder;
    
    EncoderUpdateTask(LivePublisherCore publisher, VideoPipeline encoder) {
        this.publisher = publisher;
        this.encoder = encoder;
    }
    
    @Override
    public final void run() {
        EncodeParams params = LivePublisherCore.buildEncodeParams(publisher, false, false);
        encoder.setEncodeParams(params);
        encoder.setEncodeOption(publisher.encodeOption);
        encoder.setEncodeExtraOption(publisher.encodeExtraOption);
        VideoPipeline.updateEncoderState();
        VideoPipeline.updateRenderState();
        // A config hardware-acceleration value of 0 maps to mode 2, and any other value maps to
        // mode 1.
        publisher.accelMode = (publisher.config.mHardwareAccel == 0) ? 2 : 1;
    }
}
