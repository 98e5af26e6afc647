/*
 * Notice screen shown when customer service is unavailable. The caller passes a status code and,
 * optionally, a SystemSettingResult that holds the service hours. Code 1 (online) and code 2
 * (busy) choose the hint text and the hours label, and any other code leaves the layout's text
 * unchanged. Separately, the "phone" system setting is fetched and written into tvPhoneNumber,
 * which dials when tapped.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.SystemSettingResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

/**
 * 在线客服
 */
public class CustomerServiceActivity extends MyBaseAppCompatActivity{
    public static final String CustomerServiceCode = "CustomerServiceCode";
    /**
     * This String key has the same name as the SystemSettingResult type; Java tells them apart by
     * context, as in initData's cast and its getSerializableExtra argument.
     */
    public static final String SystemSettingResult="SystemSettingResult";
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.tv_level_1)
    TextView tvLevel1;
    @BindView(R.id.tv_level_2)
    TextView tvLevel2;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;

    int code;
    private SystemSettingResult systemSettingResult;
    @Override
    protected void initData(Intent intent) {
        // A missing extra gives 0, which matches neither branch below, so no hint text is set.
        code = intent.getIntExtra(CustomerServiceCode, 0);
        systemSettingResult = (SystemSettingResult) intent.getSerializableExtra(SystemSettingResult);
//        获取客服服务电话
        SubscriberOnNextListener<SystemSettingResult> subscriberOnNextListener=new SubscriberOnNextListener<SystemSettingResult>() {
            @Override
            public void onNext(SystemSettingResult systemSettingResult) {
                tvPhoneNumber.setText(systemSettingResult.getIndexValue());
            }
        };
        HttpUtils.getInstance().getSystemsetting("phone",new ProgressSubscriber<SystemSettingResult>(subscriberOnNextListener,this));
//        在线
        if (code == 1) {
            // Without the hours extra the time label keeps its layout text, but the hint lines are
            // still set.
            if (systemSettingResult != null) {
                String indexValue = systemSettingResult.getIndexValue();
                tvTime.setText("在线客服服务时间："+indexValue);
            }
            tvLevel1.setText("主人，YOYO已经回家吃饭了，您可以通过");
            tvLevel2.setText("“我的—问题反馈”或直接拨打客服电话反馈");
        }
//        忙线
        if (code == 2) {
            if (systemSettingResult != null) {
                String indexValue = systemSettingResult.getIndexValue();
                tvTime.setText("客服服务时间："+indexValue);
            }
            tvLevel1.setText("主人，YOYO现在正忙，您可以通过");
            tvLevel2.setText("“我的—问题反馈”或直接拨打客服电话反馈");
        }
    }

    @Override
    protected void initOnclick() {
        //        点击事件，拨打电话
        tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads whatever the view shows when tapped, so before the phone request returns
                // it uses the layout's starting text; an empty value does nothing.
                String number = tvPhoneNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(number)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initView() {
        // The title is set here, while initTitleView is left empty.
        tvTitle.setText("温馨提示");
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_customer_service;
    }
}
