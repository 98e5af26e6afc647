/*
 * Shows a withdrawal screen. onCreate binds the views, then sets up the title bar, fills a
 * vertical list and wires the withdraw button, each of which uses the bound fields. The list holds
 * five blank GoodsResult objects from initListData. Withdrawing opens the waiting-order screen and
 * finishes this one.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.adapter.ToCashAdapter;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;

public class ToCashActivity extends Activity {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.rv_tocash)
    RecyclerView rvTocash;
    @BindView(R.id.bt_withdraw_cash)
    Button btWithdrawCash;

    private void iniData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTocash.setLayoutManager(layoutManager);
        ArrayList<GoodsResult> datas = initListData();
        ToCashAdapter adapter = new ToCashAdapter(datas,this);
        rvTocash.setAdapter(adapter);
    }
    private void initOnclick() {
        btWithdrawCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivity(ToCashActivity.this,WaitOrderActivity.class,null);
                // Finishing here means Back from the waiting-order screen does not return to this
                // one.
                finish();
            }
        });
    }

    private void initTitle() {
        tvTitle.setText("提现");
        // INVISIBLE, unlike GONE, keeps the icon's space in the title layout.
        ivTitleRight.setVisibility(View.INVISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Returns five default-constructed GoodsResult objects; the adapter receives no other data.
     */
    public ArrayList<GoodsResult> initListData(){
        ArrayList<GoodsResult> datas = new ArrayList<>();
        for (int i=0;i<5;i++){
            GoodsResult data=new GoodsResult();
            datas.add(data);
        }
        return datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_cash);
        // Must run before the init methods, because they read the bound views, which are null
        // until binding.
        ButterKnife.bind(this);
        initTitle();
        iniData();
        initOnclick();

    }

}
