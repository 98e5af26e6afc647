/*
 * Shows the outcome of exchanging coins for RMB and sends the user on from there. initData reads a
 * ConvertOverdueGoodsResult and an image URL from the launching Intent and keeps the result's
 * content string. It fills the title, icon and message for the exact value "success" or for any
 * other value. The click listeners read the same content field to choose where the first button
 * leads, and the home button uses the LocalBroadcastManager that initView stores. Leaving through
 * the back arrow, the failure button or a key press sets result code -1, which is
 * Activity.RESULT_OK, and finishes.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.ConvertOverdueGoodsResult;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;

/**
 * Description：我的  - 鲜果币兑换人民币 - 兑换之后的结果页
 */
public class ExchangeRmbResultActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.iv_exchange_isSuccesseful)
    ImageView ivExchangeIsSuccesseful;
    @BindView(R.id.tv_exchange_isSuccesful)
    TextView tvExchangeIsSuccesful;
    @BindView(R.id.tv_exchangge_xainguobi)
    TextView tvExchanggeXainguobi;
    @BindView(R.id.tv_back_warse)
    TextView tvBackWarse;
    @BindView(R.id.tv_back_index)
    TextView tvBackIndex;
    @BindView(R.id.iv_quotations)
    ImageView ivQuotations;
    /**
     * Content of the result from the Intent. The exact string "success" picks both the success
     * layout here and the success route in the first button's listener.
     */
    String content;
    /**
     * Obtained in initView and used only by the home button to send its broadcast.
     */
    LocalBroadcastManager instance;
    private ConvertOverdueGoodsResult wareHouseConvertResult;
    /**
     * Image URL from the "indexValue" extra. It is loaded into ivQuotations only in the success
     * branch.
     */
    private String quotationsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_exchange_rmb_result;
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initData(Intent data) {
        wareHouseConvertResult = (ConvertOverdueGoodsResult) data.getSerializableExtra("wareHouseConvertResult");
        quotationsImage = data.getStringExtra("indexValue");
        content = wareHouseConvertResult.getContent();
        UiUtils.showLog("content" + content + "quotationsImage"+quotationsImage);
        // Only an exact, case-sensitive "success" takes this branch. Any other content shows the
        // failure texts and icon, and ivQuotations is left unloaded.
        if (content.equals("success")) {
            tvTitle.setText("兑换成功");
            tvExchangeIsSuccesful.setText("兑换成功");
            ivExchangeIsSuccesseful.setImageResource(R.drawable.ic_result_is_succesful);
            ImageLoaderUtils.loadImage(ExchangeRmbResultActivity.this, quotationsImage, ivQuotations);
            String yuan = CommonUtils.toCalculateYuan(wareHouseConvertResult.getTotalValue());
            // The message is built as styled text: "成功兑换", then the yuan amount, then "鲜果币". The
            // colour call comes right after the amount is appended, in orange-red #ff613e.
            RxTextUtils.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("成功兑换")
                    .append(yuan)
                    .setForegroundColor(Color.parseColor("#ff613e"))
                    .append("鲜果币")
                    .into(tvExchanggeXainguobi);
            // The first button is labelled for the success route here. The failure branch labels
            // it for a retry, which matches its listener below.
            tvBackWarse.setText("返回仓库");
        } else {
            tvTitle.setText("兑换失败");
            tvExchangeIsSuccesful.setText("兑换失败");
            ivExchangeIsSuccesseful.setImageResource(R.drawable.ic_result_succesful_failed);
            tvExchanggeXainguobi.setText("悠悠开小差去了，您可以选择重新兑换");
            tvBackWarse.setText("重新兑换");
        }
    }

    @Override
    protected void initView() {
        instance = LocalBroadcastManager.getInstance(this);

    }

    @Override
    protected void initOnclick() {
        tvBackWarse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Success opens MainActivity with no extras. Failure returns -1 to the caller and
                // closes this screen, so the user goes back to the exchange.
                if(content.equals("success")){
                    UiUtils.openActivity(ExchangeRmbResultActivity.this, MainActivity.class, null);
                }else{
                    setResult(-1);
                    finish();
                }
            }
        });
        tvBackIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.openActivity(ExchangeRmbResultActivity.this, MainActivity.class, null);
                // MainActivity is opened first, and then a "main_change_index" broadcast is sent.
                // Only receivers registered on the same LocalBroadcastManager in this process get
                // it.
                Intent intent = new Intent("main_change_index");
                instance.sendBroadcast(intent);

            }
        });
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(-1);
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //在这里编写自定义退出
        setResult(-1);
        // Every key code reaches here, not only Back. Each one sets -1 and finishes, and then the
        // default handling still runs for the same event.
        finish();
        return super.onKeyDown(keyCode, event);
    }

}
