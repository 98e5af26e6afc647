/*
 * Forwards output changes under the same rules as the output listener, with type 0 and usingJava.
 * It also wakes threads waiting on voice-call preprocessing. Both signalPreprocessDone and a
 * failed onPreprocessResult set the device's _preDone flag and signal all waiters on _precon while
 * holding _prelock. A successful result does nothing and leaves the wake-up to
 * signalPreprocessDone.
 */
package com.tencent.rtmp.sharp.jni;

final class PreprocessAudioSessionListener implements TraeAudioSession.SessionCallback {
    final AudioDeviceInterface audioDevice;
    
    PreprocessAudioSessionListener(AudioDeviceInterface audioDevice) {
        this.audioDevice = audioDevice;
    }
    
    @Override
    public final void signalPreprocessDone() {
        try {
            audioDevice._prelock.lock();
            // The flag is set while _prelock is held, so a thread checking it under the same lock
            // sees the change together with the signal.
            audioDevice._preDone = true;
            if (QLog.isColorLevel()) {
                QLog.e("TRAE", 2, "onVoicecallPreprocessRes signalAll");
            }
            audioDevice._precon.signalAll();
            audioDevice._prelock.unlock();
        } catch (Exception exception) {
            /* empty */
        }
    }
    
    @Override
    public final void onOutputResult(int type, String outputName) {
        if (type == 0) {
            audioDevice.onOutputChanage(outputName);
        }
    }
    
    @Override
    public final void onOutputNotify(String outputName) {
        if (audioDevice.usingJava) {
            audioDevice.onOutputChanage(outputName);
        }
    }
    
    @Override
    public final void onPreprocessResult(boolean success) {
        if (!success) {
            try {
                audioDevice._prelock.lock();
                audioDevice._preDone = true;
                if (QLog.isColorLevel()) {
                    QLog.e("TRAE", 2, "onVoicecallPreprocessRes signalAll");
                }
                audioDevice._precon.signalAll();
                audioDevice._prelock.unlock();
            } catch (Exception exception) {
                /* empty */
            }
        }
    }
}
