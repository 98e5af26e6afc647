/*
 * Shows a two-card list of ways to give away warehouse fruit and sends a tap on a card to the
 * matching next screen. initData reads the warehouse goods list from the launching intent, builds
 * the two fixed cards and hands them to SendFruitAdapter, registering this activity as its item
 * callback. initView gives the RecyclerView a vertical LinearLayoutManager. When a card is tapped,
 * the adapter calls setSendItemOnclick, which passes the same goods list on to the chosen screen.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.modle.present.output.fruitSendBean;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.SendFruitAdapter;
import com.selterel.seefood.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FruitSendActivity extends MyBaseAppCompatActivity implements SendFruitAdapter.sendItemCallBack {


    @BindView(R.id.rl_send)
    RecyclerView rlSend;
    private SendFruitAdapter adapter;
    /**
     * Kept only so it can be passed on in the bundle for whichever card is tapped; it is null if
     * the launcher set no "listWareHouse" extra.
     */
    private List<WareHouseGoodsResult> listWareHouse;

    @Override
    protected void initData(Intent intent) {

        listWareHouse = (List<WareHouseGoodsResult>) intent.getSerializableExtra("listWareHouse");



        fruitSendBean fruitSendBean = new fruitSendBean();
        fruitSendBean.setSendSubTitle("2018年水果熟了年终颁奖盛典");
        fruitSendBean.setDescritionContent("用水果仓库给TA颁个奖吧~");
        fruitSendBean.setContentImage(R.mipmap.img_1);

        fruitSendBean fruitSendBean1 = new fruitSendBean();
        fruitSendBean1.setSendSubTitle("超级福袋变变变");
        fruitSendBean1.setDescritionContent("水果可以拆成福袋发群福利哦~");
        fruitSendBean1.setContentImage(R.mipmap.img_5);

        // The order of the cards fixes the positions that setSendItemOnclick branches on: the
        // award card is position 0 and the lucky-bag card is position 1.
        List<fruitSendBean> list = new ArrayList<>();
        list.add(fruitSendBean);
        list.add(fruitSendBean1);

        adapter = new SendFruitAdapter(list, this);
        adapter.setSendItemOnclick(this);
        rlSend.setAdapter(adapter);
    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("赠送");
    }

    @Override
    protected void initView() {
        rlSend.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_fruit_send;
    }

    @Override
    public void setSendItemOnclick(int position) {
        // Any position other than 0 opens the detail screen with jump_type "lucky_bag_type", so a
        // third card added to the list would also go there.
        if (position == 0){
            Bundle bundle = new Bundle();
            bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
            UiUtils.openActivity(FruitSendActivity.this, FruitAwardsActivity.class,bundle);

        }else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
            bundle.putString("jump_type", "lucky_bag_type");
            UiUtils.openActivity(FruitSendActivity.this, FruitAwardsDetailActivity.class,bundle);
        }
    }
}
