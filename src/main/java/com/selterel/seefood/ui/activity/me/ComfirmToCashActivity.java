/*
 * Shows the confirmation screen for a cash withdrawal, with one button that opens the order list
 * and one that returns to the main activity. This class extends the plain Activity, so onCreate
 * itself sets the layout, binds views with ButterKnife, and then runs the title, data and click
 * setup in that order. Binding has to come first because each setup step uses the bound views.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.utils.UiUtils;

public class ComfirmToCashActivity extends Activity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @BindView(R.id.tv_comfirm_tocash)
    TextView tvComfirmTocash;
    @BindView(R.id.bt_check_order)
    Button btCheckOrder;
    @BindView(R.id.bt_comfirm_order)
    Button btComfirmOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comfirm_to_cash);
        ButterKnife.bind(this);
        initTitleView();
        initData();
        initOnClick();
    }

    private void initData() {

    }


    private void initTitleView() {
        tvTitle.setText("提现");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the activity that launched it.
                finish();
            }
        });
    }


    private void initOnClick() {
        //提现清单
        btCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen stays open, so pressing back from the order list comes back here.
                UiUtils.openActivity(ComfirmToCashActivity.this,MyOrderActivity.class,null);
            }
        });
        //返回首页
        btComfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The openType key and its value must match what MainActivity reads from the
                // bundle.
                bundle.putString("openType","wareHouseFragment");
                UiUtils.openActivity(ComfirmToCashActivity.this,MainActivity.class,bundle);
                // Finishing after launching MainActivity removes this screen from the back stack,
                // so back from the main screen does not return here.
                finish();
            }
        });
    }

}
