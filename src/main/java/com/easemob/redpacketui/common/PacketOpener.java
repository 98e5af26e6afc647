/*
 * A lazily created singleton drives packet opening. openPacket shows the callback's loading and
 * hands a token callback to initRPToken; that callback carries this opener, the packet, the
 * activity and the callback. createPresenter binds an OpenPacketPresenter to an
 * OpenPacketViewHandler that reports back here. The three dialog fields are package-visible so
 * that handler can keep and reach the one on screen. refreshPacketState plays the opening sound
 * through a single shared SoundPool.
 */
package com.easemob.redpacketui.common;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.support.v4.app.FragmentActivity;

import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.presenter.impl.OpenPacketPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.ui.fragment.UnfoldPacketDialog;
import com.easemob.redpacketui.ui.fragment.UnfoldPacketDialog2;
import com.easemob.redpacketui.ui.fragment.UnfoldSpecialPacketDialog;

/**
 * Opens a red packet from a chat message: shows the callback's loading, makes sure the
 * red-packet token is there, then loads the packet and shows its open dialog or its detail
 * (OpenPacketViewHandler). The dialog on screen is kept here until its result arrives.
 */
public class PacketOpener {

    /**
     * Created on first getInstance and kept for the process, so the dialog fields and the sound
     * pool outlive any one activity.
     */
    private static PacketOpener instance;

    /**
     * At most one of these three is expected to be the dialog on screen; they are set and read
     * outside this class.
     */
    UnfoldSpecialPacketDialog specialDialog;
    UnfoldPacketDialog2 normalDialog;
    UnfoldPacketDialog randomDialog;
    private SoundPool soundPool;

    private PacketOpener() {
    }

    /**
     * Synchronized so two first calls cannot build two openers.
     */
    public static synchronized PacketOpener getInstance() {
        if (instance == null) {
            instance = new PacketOpener();
        }
        return instance;
    }

    public void openPacket(RedPacketInfo packet, TokenData tokenData, FragmentActivity activity, OpenPacketCallback callback) {
        callback.showLoading();
        // Nothing here hides the loading; the token callback and the view handler must do it on
        // every outcome.
        RedPacket.getInstance().initRPToken(tokenData, new OpenPacketTokenCallback(this, packet, activity, callback));
    }

    /**
     * A presenter for packet, reporting to the dialogs of activity.
     */
    OpenPacketPresenter createPresenter(RedPacketInfo packet, FragmentActivity activity, OpenPacketCallback callback) {
        OpenPacketPresenter presenter = new OpenPacketPresenter(packet);
        presenter.attach(new OpenPacketViewHandler(this, callback, activity));
        return presenter;
    }

    /**
     * The packet was opened: plays the opening sound, which SoundLoadListener starts once it is
     * loaded.
     */
    void refreshPacketState(FragmentActivity activity) {
        // The pool is built once and reused; one stream means only one opening sound plays at a
        // time.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        }
        // Each call loads the sound again and gets a new sound id; playback starts only from the
        // load-complete listener.
        soundPool.load(activity, R.raw.rp_open_packet, 1);
    }
}
