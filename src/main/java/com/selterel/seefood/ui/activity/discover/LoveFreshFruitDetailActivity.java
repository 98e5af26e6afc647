/*
 * Shows one fresh-fruit knowledge article as HTML in a scrolling web view, with a like icon that
 * appears once the page is scrolled. initData reads the user bean and the "newfruit" value from
 * the launching intent. It then requests the article detail with the user's id and knowid. When
 * content arrives it sets up the like icon from the returned evaluation status and loads the HTML
 * on the UI thread. A like goes through getLike, which sets the activity result when the request
 * completes, and every onPause broadcasts the "newfruit" value locally.
 */
package com.selterel.seefood.ui.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.EvaluationStatusType;
import com.selterel.seefood.modle.present.output.KnowledgeBody;
import com.selterel.seefood.modle.present.output.KnowledgeResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.widget.MyWebView;
import com.selterel.seefood.widget.ScrollWebView;

import rx.Observer;

public class LoveFreshFruitDetailActivity extends MyBaseAppCompatActivity {
    /**
     * Tag used by every Log call in this class except the scroll log, which uses its own tag.
     */
    private static final java.lang.String TAG = "LoveFreshFruitDetailAct";
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.konwDetail)
    ScrollWebView konwDetail;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    int position;
    /**
     * Read from the intent extra "newfruit" and passed on unchanged in the broadcast sent by
     * onPause.
     */
    String newfruit;
    /**
     * HTML body from the latest detail response; the Runnable that loads the page reads it from
     * this field.
     */
    String knowledgeContent;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    /**
     * Taken from the intent extra "user"; its knowid keys both the detail request and the like
     * request.
     */
    private UserInfoBean user;
    private int i = 0;

    @Override
    protected int returnRelayout() {
        // Layout resource handed to the base activity.
        return R.layout.activity_love_fresh_fruit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated
        // LoveFreshFruitDetailActivity_ViewBinding; a required id missing from the layout makes
        // binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent) {
        // The launching intent must carry a serializable UserInfoBean under "user", because the
        // log and the request below dereference it right away.
        user = (UserInfoBean) getIntent().getSerializableExtra("user");
        newfruit = getIntent().getStringExtra("newfruit");
        Log.d(TAG, "initData: getKnowid" + position + user.getKnowid() + "user" + user.getUserId());
        HttpUtils.getInstance();
        // The observer receives the article detail; nothing is shown until onNext delivers
        // non-empty content.
        HttpUtils.toGetKnowLedgeListDetail(user.getUserId(), user.getKnowid(), new Observer<KnowledgeResult>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the page stays blank and the like icon gets no
                // listener.
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onNext(KnowledgeResult result) {
                knowledgeContent = result.getKnowledgeContent();
                final String isEvaluated = result.getIsEvaluated();
                Log.d(TAG, "aa: isEvaluated" + isEvaluated);
                // Empty or null content skips both the like setup and the page load.
                if (!TextUtils.isEmpty(knowledgeContent)) {
                    // The status string selects the icon state: "noeEaluation" makes the icon
                    // clickable, "highPraise" only shows the liked image, and any other value
                    // leaves the default icon with no listener.
                    if (isEvaluated.equals("noeEaluation")) {
                        // Not yet rated: allow a single like
                        ivLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The icon switches to the liked image before the request is sent,
                                // and a failed request does not switch it back.
                                ivLike.setImageResource(R.drawable.relFriendt);
                                KnowledgeBody body = new KnowledgeBody();
                                // The evaluating user comes from the locally stored user in
                                // userSqliteDao, not from the intent's user bean.
                                body.setEvaluationUser(BaseApplication.userSqliteDao.getUser().getUserId());
                                body.setEvaluateStatus(EvaluationStatusType.jackup);
                                getLike(body);
                            }
                        });
                    } else if (isEvaluated.equals("highPraise")) {
                        ivLike.setImageResource(R.drawable.relFriendt);
                    }
                    // Web view setup and loading are posted to the main thread, because views may
                    // only be touched there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // JavaScript is turned on so that scripts inside the article HTML can
                            // run.
                            konwDetail.getSettings().setJavaScriptEnabled(true);
                            konwDetail.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
                                @Override
                                public void onPageEnd(int l, int t, int oldl, int oldt) {
                                    Log.d(TAG, "onPageEnd: onPageEnd" + oldl);
                                }

                                @Override
                                public void onPageTop(int l, int t, int oldl, int oldt) {
                                    Log.d(TAG, "onPageTop: onPageTop" + oldl);
                                }

                                @Override
                                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                                    // The icon shows only once the vertical offset passes 200
                                    // pixels: t=250 shows it, while t=200 or less hides it again.
                                    if (t > 200) {
                                        Log.d("bbb", "onScrollChanged: " + ivLike.getResources().toString());
                                        ivLike.setVisibility(View.VISIBLE);
                                    } else {
                                        ivLike.setVisibility(View.GONE);

                                    }
                                }
                            });
                            konwDetail.setOnTouchScreenListener(new MyWebView.OnTouchScreenListener() {
                                @Override
                                public void onTouchScreen() {
                                    // A touch shows the icon even near the top of the page, but
                                    // the next scroll event at an offset of 200 or less hides it
                                    // again.
                                    ivLike.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onReleaseScreen() {
                                }
                            });
                            // Color 0 is fully transparent ARGB, so the layout behind the page
                            // shows through.
                            konwDetail.setBackgroundColor(0);
                            konwDetail.setVerticalScrollBarEnabled(false);
                            konwDetail.setHorizontalScrollBarEnabled(false);
                            // A wide viewport together with overview mode scales the page to fit
                            // the screen width.
                            konwDetail.getSettings().setUseWideViewPort(true);
                            konwDetail.getSettings().setLoadWithOverviewMode(true);
                            // With a null base URL the HTML loads as about:blank, and it is
                            // decoded as UTF-8.
                            konwDetail.loadDataWithBaseURL(null, knowledgeContent, "text/html", "utf-8", null);

                        }
                    });
                }

            }
        });
    }

    /**
     * Posts the like body for the current user's knowid.
     */
    final void getLike(KnowledgeBody knowledgeBody) {
        HttpUtils.getInstance().toKnowledgeLike(user.getKnowid(), knowledgeBody, new Observer<KnowledgeResult>() {
            @Override
            public void onCompleted() {
                // -1 equals Activity.RESULT_OK, and the caller receives it when this activity
                // finishes; it is set on completion whatever code the server returned.
                LoveFreshFruitDetailActivity.this.setResult(-1);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onNext(KnowledgeResult knowledgeResult) {
                Log.d(TAG, "onNext: ");
                // Code "0" counts as success; any other code shows the server's message as a short
                // toast.
                if (!knowledgeResult.getCode().equals("0"))
                    Toast.makeText(LoveFreshFruitDetailActivity.this, knowledgeResult.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // The broadcast goes out on every pause, not only after a like, and carries "newfruit" as
        // it was read from the intent.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent("com.selterel.seefood.ui.activity.discover.fragment.like");
        intent.putExtra("newfruit", newfruit);
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
        // Fixed title text for the title bar that the base activity provides.
        tvTitle.setText("鲜果常识");
    }


}
