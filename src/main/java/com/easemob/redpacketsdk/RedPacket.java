/*
 * Holds the SDK's shared state in one lazily made instance: the application context, a debug flag
 * and the callbacks the host registers, each fetched later through its getter. initRPToken runs
 * two server steps in order. First a token request goes through TokenPresenter and the token is
 * stored in RPPreferenceManager. Then the settings load through SettingsPresenter. Each presenter
 * is released inside its own result callback before the caller hears the result.
 */
package com.easemob.redpacketsdk;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.presenter.SettingView;
import com.easemob.redpacketsdk.presenter.SettingsPresenter;
import com.easemob.redpacketsdk.presenter.TokenPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

/**
 * Entry of the red-packet SDK: the application context, debug mode, the red-packet token, and the
 * callbacks the host app registers (WeChat pay result, advertising packets, group members).
 */
public class RedPacket {
    private static RedPacket instance;

    private Context context;
    /**
     * False unless setDebugMode is called.
     */
    private boolean debugMode;
    /**
     * Each callback slot holds one object. A new set replaces the old one, and null clears it.
     */
    private RPWxPayCallback wxPayCallback;
    private RPADPacketCallback adPacketCallback;
    private RPGroupMemberListener groupMemberListener;

    private RedPacket() {
    }

    /**
     * Synchronized so two threads calling for the first time at once cannot build two instances.
     * Every later call returns the same object.
     */
    public static synchronized RedPacket getInstance() {
        if (instance == null) {
            instance = new RedPacket();
        }
        return instance;
    }

    /**
     * Must run (in Application.onCreate) before any other part of the SDK is used.
     */
    public void initContext(Context context) {
        // The application context lives as long as the process, so holding it here does not keep
        // an Activity alive. getContext returns null until this has run.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Gets a red-packet token for the user of tokenData and stores it, then loads the service
     * settings: callback.onTokenSuccess, then callback.onSettingSuccess, or callback.onError.
     * Without tokenData the stored token is used, if there is one.
     */
    public void initRPToken(TokenData tokenData, final RPTokenCallback callback) {
        // With no user data no request is made. Without a stored token the caller gets code "-1"
        // at once; with one, the stored token counts as success and only the settings are loaded.
        if (tokenData == null) {
            if (TextUtils.isEmpty(RPPreferenceManager.getInstance().getRPToken())) {
                callback.onError("-1", "缺少用户信息");
            } else {
                callback.onTokenSuccess();
                loadSettings(callback);
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both fall back to AUTH_METHOD_EASEMOB.
        // The change is made on the caller's own TokenData object.
        if (TextUtils.isEmpty(tokenData.authMethod)) {
            tokenData.authMethod = "AUTH_METHOD_EASEMOB";
        }
        final TokenPresenter presenter = new TokenPresenter();
        // The view is set before requestToken so that a result has somewhere to go. The presenter
        // is final so the anonymous view can release it.
        presenter.setView(new TokenPresenter.TokenView() {
            @Override
            public void onRPTokenSuccess(String token) {
                presenter.release();
                // Stored before onTokenSuccess, so code run inside that callback already reads the
                // new token.
                RPPreferenceManager.getInstance().setRPToken(token);
                callback.onTokenSuccess();
                // Settings load only after the token succeeds, so a settings failure reaches
                // onError after onTokenSuccess has already been called.
                loadSettings(callback);
            }

            @Override
            public void onRPTokenError(String error, String errorMsg) {
                presenter.release();
                callback.onError(error, errorMsg);
            }
        });
        presenter.requestToken(tokenData);
    }

    private void loadSettings(final RPTokenCallback callback) {
        final SettingsPresenter presenter = new SettingsPresenter();
        presenter.setView(new SettingView() {
            @Override
            public void onSettingSuccess(String[] result) {
                presenter.release();
                callback.onSettingSuccess();
            }

            @Override
            public void onSettingError(String code, String msg) {
                presenter.release();
                callback.onError(code, msg);
            }
        });
        presenter.loadSettings();
    }

    /**
     * The payment screen waiting for a WeChat pay result; the app's WeChat pay result activity
     * reports to getWxPayCallback.
     */
    public void setWxPayCallback(RPWxPayCallback callback) {
        this.wxPayCallback = callback;
    }

    public RPWxPayCallback getWxPayCallback() {
        return wxPayCallback;
    }

    public void setRPADPacketCallback(RPADPacketCallback callback) {
        this.adPacketCallback = callback;
    }

    public RPADPacketCallback getRPADPacketCallback() {
        return adPacketCallback;
    }

    /**
     * Set by an app whose groups support exclusive ("member") packets; null hides that choice.
     */
    public void setRPGroupMemberListener(RPGroupMemberListener listener) {
        this.groupMemberListener = listener;
    }

    public RPGroupMemberListener getRPGroupMemberListener() {
        return groupMemberListener;
    }
}
