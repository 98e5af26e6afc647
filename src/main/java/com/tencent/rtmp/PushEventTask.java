/*
 * Handles one push event for the publisher by first applying its effect and then passing it to the
 * push listener, if one is set. Events 1005 and 1006 carry a new bitrate, and 1005 also carries a
 * resolution. The new values are stored in the config and in the publisher's fields and applied to
 * the screen, beauty or raw publisher. Events 1103 and 1106 move encoding away from hardware, and
 * -1310 goes to the publisher's error handling. Every event reaches the listener except a 1005
 * that lacks a resolution.
 */
package com.tencent.rtmp;

import android.os.Bundle;

import com.tencent.rtmp.net.NetConfigManager;
import com.tencent.rtmp.video.EncodeParams;
import com.tencent.rtmp.video.VideoPipeline;

final class PushEventTask implements Runnable {
    final LivePublisherCore publisher;
    final int eventCode;
    final Bundle eventParams;
    
    PushEventTask(LivePublisherCore publisher, int eventCode, Bundle eventParams) {
        this.publisher = publisher;
        this.eventCode = eventCode;
        this.eventParams = eventParams;
    }
    
    @Override
    public final void run() {
        int hardwareMode = 1;
        boolean flag = false;
        // If the publisher is not pushing, both rate events fall through the checks below, none of
        // which match, so they only reach the listener.
        if (eventCode == 1005 && publisher.isPushing) {
            int bitrate = eventParams.getInt("EVT_PARAM1", 0);
            int resolution = eventParams.getInt("EVT_PARAM2", -1);
            // A missing EVT_PARAM2 reads as -1 and ends the task here, so the listener is not told
            // of this event.
            if (resolution < 0) {
                return;
            }
            if (publisher.config != null) {
                publisher.config.mVideoResolution = resolution;
            }
            if (publisher.config != null) {
                publisher.config.mVideoBitrate = bitrate;
            }
            // The bitrate check is posted only while the stored bitrate is still 0. The interval
            // is multiplied by 1000 for postDelayed, so an interval of 5 gives a delay of 5000 ms.
            if (publisher.bitrate == 0) {
                publisher.handler.postDelayed(publisher.bitrateCheckTask, NetConfigManager.getInstance().getBitrateCheckInterval() * 1000);
            }
            publisher.bitrate = bitrate;
            publisher.resolution = resolution;
            // Only one publisher is updated for a resolution change, checked in the order screen,
            // beauty, raw.
            if (publisher.screenPublisher != null) {
                EncodeParams params = LivePublisherCore.buildEncodeParams(publisher, false, false);
                // The rebuilt params keep the publisher's current hardware-encode choice, so a
                // size switch does not change the encoder type.
                params.useHardwareEncoder = publisher.screenPublisher.isHardwareEncode();
                publisher.screenPublisher.setEncodeParams(params);
                TXLog.w("TXLivePublisher", "switch mScreenCapture resolution to " + resolution + ",bitrate to " + bitrate);
            } else if (publisher.beautyPublisher != null && publisher.config != null) {
                // The beauty path passes true as the second flag, applies size and bitrate one at
                // a time, and reapplies the beauty and whitening levels from the config.
                EncodeParams params = LivePublisherCore.buildEncodeParams(publisher, false, true);
                publisher.beautyPublisher.setVideoSize(params.videoWidth, params.videoHeight);
                publisher.beautyPublisher.setBitrate(params.videoBitrate);
                publisher.beautyPublisher.setBeautyLevel(publisher.config.mBeautyLevel);
                publisher.beautyPublisher.setWhiteningLevel(publisher.config.mWhiteningLevel);
                VideoPipeline.updateBeautyState();
                VideoPipeline.updateFilterState();
                TXLog.w("TXLivePublisher", "switch mBeautySurface resolution to " + resolution + ",bitrate to " + bitrate);
                publisher.accelMode = (publisher.config.mHardwareAccel == 0) ? 2 : hardwareMode;
            } else if (publisher.rawPublisher != null) {
                // The second flag is true unless accelMode is 3.
                EncodeParams params = LivePublisherCore.buildEncodeParams(publisher, true, publisher.accelMode != 3 ? true : flag);
                params.useHardwareEncoder = publisher.rawPublisher.isHardwareEncode();
                publisher.rawPublisher.setEncodeParams(params);
                TXLog.w("TXLivePublisher", "switch mRawBufferPublisher resolution to " + resolution + ",bitrate to " + bitrate);
            }
        } else if (eventCode == 1006 && publisher.isPushing) {
            int bitrate = eventParams.getInt("EVT_PARAM1", 0);
            if (publisher.bitrate == 0) {
                publisher.handler.postDelayed(publisher.bitrateCheckTask, NetConfigManager.getInstance().getBitrateCheckInterval() * 1000);
            }
            publisher.bitrate = bitrate;
            // Event 1006 keeps the configured resolution and changes only the bitrate. It sets the
            // bitrate on every publisher that exists, not just the first one found.
            publisher.resolution = publisher.config.mVideoResolution;
            if (publisher.config != null) {
                publisher.config.mVideoBitrate = bitrate;
            }
            if (publisher.screenPublisher != null) {
                publisher.screenPublisher.setBitrate(bitrate);
                TXLog.w("TXLivePublisher", "change mScreenCapture bitrate to " + bitrate);
            }
            if (publisher.beautyPublisher != null) {
                publisher.beautyPublisher.setBitrate(bitrate);
                TXLog.w("TXLivePublisher", "change mBeautySurface bitrate to " + bitrate);
            }
            if (publisher.rawPublisher != null) {
                publisher.rawPublisher.setBitrate(bitrate);
                TXLog.w("TXLivePublisher", "change mRawBufferPublisher bitrate to " + bitrate);
            }
        } else if (eventCode == -1310) {
            publisher.handleErrorEvent();
        } else if (eventCode != 1103) {
            if (eventCode == 1106) {
                // Switch the active publisher to software encoding, or turn off hardware acceleration in the config
                if (publisher.beautyPublisher != null && publisher.beautyPublisher.isHardwareEncode()) {
                    // Only the first publisher found encoding in hardware is switched to software.
                    EncodeParams params = LivePublisherCore.buildEncodeParams(publisher, false, false);
                    params.useHardwareEncoder = false;
                    publisher.beautyPublisher.setEncodeParams(params);
                } else if (publisher.screenPublisher != null && publisher.screenPublisher.isHardwareEncode()) {
                    EncodeParams params = LivePublisherCore.buildEncodeParams(publisher, false, false);
                    params.useHardwareEncoder = false;
                    publisher.screenPublisher.setEncodeParams(params);
                } else if (publisher.rawPublisher != null && publisher.rawPublisher.isHardwareEncode()) {
                    EncodeParams params = LivePublisherCore.buildEncodeParams(publisher, false, false);
                    params.useHardwareEncoder = false;
                    publisher.rawPublisher.setEncodeParams(params);
                } else {
                    // This branch runs when no publisher is hardware encoding, which includes the
                    // case where none exists.
                    publisher.config.setHardwareAcceleration(0);
                    publisher.setConfig(publisher.config);
                }
            }
        } else {
            // Reached for event 1103, which turns off hardware acceleration in the config and
            // reapplies the config.
            publisher.config.setHardwareAcceleration(0);
            publisher.setConfig(publisher.config);
        }
        if (publisher.pushListener != null) {
            // For -1307 the publisher's push-error handling runs before the listener hears the
            // event. With no listener set, that handling is skipped.
            if (eventCode == -1307) {
                LivePublisherCore.handlePushError(publisher);
            }
            publisher.pushListener.onPushEvent(eventCode, eventParams);
        }
    }
}
