/*
 * Plays each sample once as soon as the sound pool finishes loading it, at full volume on both
 * channels, normal rate and no loop, whatever the load status.
 */
package com.easemob.redpacketui.common;

import android.media.SoundPool;

class SoundLoadListener implements android.media.SoundPool.OnLoadCompleteListener {
    final PacketOpener opener;

    SoundLoadListener(PacketOpener opener) {
        this.opener = opener;
    }

    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        float volume = 1.0F;
        float rate = 1.0F;
        int loop = 0;
        int priority = 0;
        soundPool.play(sampleId, volume, volume, priority, loop, rate);
    }
}
