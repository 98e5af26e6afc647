/*
 * Forwards audio output changes to the audio device and ignores both preprocess callbacks. An
 * output result is passed on only when its type is 0, and an output notification only when the
 * device's usingJava flag is set.
 */
package com.tencent.rtmp.sharp.jni;

final class OutputAudioSessionListener implements TraeAudioSession.SessionCallback {
    final AudioDeviceInterface audioDevice;
    
    OutputAudioSessionListener(AudioDeviceInterface audioDevice) {
        this.audioDevice = audioDevice;
    }
    
    @Override
    public final void signalPreprocessDone() {
        /* empty */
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
        /* empty */
    }
}
