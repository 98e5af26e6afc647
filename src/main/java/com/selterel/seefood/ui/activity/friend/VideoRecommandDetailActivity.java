/*
 * Shows a recommendation URL in a WebView and, when the isShow extra is true, a comment box for
 * joining its topic. It builds on MyBaseAppCompatActivity by overriding its layout, title, data
 * and click hooks. initData reads the extras that VideoCommandActivity puts in the bundle: url,
 * isShow, label, jumptype and messageid. Pressing the button sends the text to joinLabel, which
 * posts a moment through SocialCenterHttpUtils. On success it broadcasts "main_circle_friend"
 * locally, opens MainActivity and shows a custom toast.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CreateMomentParam;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

public class VideoRecommandDetailActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.et_join)
    EditText etJoin;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.fl_comments)
    FrameLayout flComments;
    /**
     * Intent extras kept for joinLabel. label, jumptype and messageid must all be non-empty for a
     * post to be sent.
     */
    private String str_url;
    private String jumptype;
    private String messageid;
    private String label;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initTitleView() {
        // tvTitle is not declared here, so it comes from the base class binding.
        tvTitle.setText("视食推荐");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Intent intent) {
        str_url = getIntent().getStringExtra("url");
        // A missing isShow extra defaults to false, which hides the comment box.
        boolean isshow=getIntent().getBooleanExtra("isShow",false);
        label=getIntent().getStringExtra("label");
        jumptype=getIntent().getStringExtra("jumptype");
        messageid=getIntent().getStringExtra("messageid");
        if(isshow){
            flComments.setVisibility(View.VISIBLE);
        }else{
            flComments.setVisibility(View.GONE);
        }
        // Loading goes through UiUtils.openOutsideUrl, which receives the progress bar together
        // with the WebView.
        UiUtils.openOutsideUrl(webView, bar, str_url);
    }

    @Override
    protected void initOnclick() {
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	String content=etJoin.getText().toString();
                // The keyboard is hidden after joinLabel returns, whether or not a request was
                // sent.
                joinLabel(content);
                CommonUtils.hideSoftInput(VideoRecommandDetailActivity.this,etJoin);
            }
        });
    }

    final void joinLabel(String momentscontent){
        SubscriberOnNextListener<CountResult> countOnNextListener =new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult countResult) {
                // Only runs when the create-moment request delivers a result. The broadcast lets
                // listeners for "main_circle_friend" update before MainActivity is opened.
                Intent intent = new Intent("main_circle_friend");
                LocalBroadcastManager.getInstance(VideoRecommandDetailActivity.this).sendBroadcast(intent);
                UiUtils.openActivity(VideoRecommandDetailActivity.this,MainActivity.class,null);
                View view=getLayoutInflater().inflate(R.layout.sgin_in_toast,null);
                TextView tvSgin= (TextView) view.findViewById(R.id.tv_sgin);
                tvSgin.setText("话题参与成功");
                UiUtils.hintShowToast(VideoRecommandDetailActivity.this,view);
            }
        };
        // Unlike VideoCommandActivity, there is no null check here, so a stored user is required
        // before the button is pressed.
        String userId=BaseApplication.userSqliteDao.getUser().getUserId();
        if(TextUtils.isEmpty(momentscontent)){
        	UiUtils.showToast("发布内容不能为空",this);
        }else{
        	// If any of the four values is empty, nothing is sent and no message is shown.
        	if((!TextUtils.isEmpty(jumptype))&&(!TextUtils.isEmpty(label))&&(!TextUtils.isEmpty(messageid))&&(!TextUtils.isEmpty(userId))){
		        CreateMomentParam param = new CreateMomentParam();
		        param.setJumpType(jumptype);
		        param.setLabel(label);
		        // The message id is sent as the moment's link, tying the post to this
		        // recommendation.
		        param.setMomentsLink(messageid);
		        param.setUserId(userId);
		        param.setMomentsContent(momentscontent);
		        SocialCenterHttpUtils.getInstance().toCreatMoment(param,new ProgressSubscriber<CountResult>(countOnNextListener,
		                this));
		    }
        }
    }
}
