/*
 * Hosts a game page in a JavaScript bridge web view and answers the page's bridge calls from the
 * intent extras. The three handlers are registered in initData before the game address is opened,
 * so they already exist when the page first calls them. The back key and the back button both
 * leave through finishGame.
 */
package com.selterel.seefood.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.input.userDataParam;
import com.selterel.seefood.net.api.GameCenter.GameCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;

/**
 * Plays a mini-game page: "gameurl" in the web view under the title "gamename", with the load
 * progress in the bar. Through the bridge the page asks for "gameDetail" and the user data: the
 * player's "userDataParam" extra, or for a user without a phone the "userDetailData" extra, under
 * which GameCenterDetailActivity passes the game detail. It reports a score as user data with its
 * score, which is saved. Leaving returns RESULT_OK, on which
 * GameCenterDetailActivity reloads the scores.
 */
public class JsWebviewActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.webView)
    BridgeWebView mBridgeWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.bar)
    ProgressBar bar;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_js_webview;
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initView() {
        // Links of the game stay inside the game's view.
        mBridgeWebView.setWebViewClient(new BridgeWebViewClient(mBridgeWebView));
        // Lets the page use DOM storage (localStorage and sessionStorage).
        mBridgeWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected void initData(final Intent intent) {
        tvTitle.setText(intent.getStringExtra("gamename"));
        mBridgeWebView.registerHandler("getGameDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Passes the raw string extra. If the extra is missing, the callback gets null.
                function.onCallBack(intent.getStringExtra("gameDetail"));
            }
        });
        mBridgeWebView.registerHandler("getUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The player's own data wins when present; otherwise the other extra is sent.
                Object user = intent.hasExtra("userDataParam") ? intent.getSerializableExtra("userDataParam")
                        : intent.getSerializableExtra("userDetailData");
                // Serialises whichever object was picked. If neither extra exists, Gson turns null
                // into the text "null".
                function.onCallBack(new Gson().toJson(user));
            }
        });
        mBridgeWebView.registerHandler("saveScore", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                // The page's JSON must match the fields of userDataParam. Text that is not valid
                // JSON makes Gson throw before any request is sent.
                userDataParam played = new Gson().fromJson(data, userDataParam.class);
                GameCenterHttpUtils.getInstance().toSaveGameDataResult(played, new ProgressSubscriber<Void>(new SubscriberOnNextListener<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The page's own text is echoed back only after the server accepts it. On
                        // a failed request onNext never runs, so this handler never answers the
                        // page.
                        function.onCallBack(data);
                    }
                }, JsWebviewActivity.this));
            }
        });
        // Opened last, after every handler above is registered.
        UiUtils.openOutsideUrl(mBridgeWebView, bar, intent.getStringExtra("gameurl"));
    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGame();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and always leaves the game. It never steps back through the web
        // view's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void finishGame() {
        // RESULT_OK is returned on every exit, whether or not a score was saved, so the caller
        // reloads scores each time.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
        }
        super.onDestroy();
    }
}
