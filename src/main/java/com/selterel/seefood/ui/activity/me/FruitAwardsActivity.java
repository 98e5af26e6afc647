/*
 * Shows six fixed award cards in a three-column grid and, when one is tapped, opens
 * FruitAwardsDetailActivity with three preset message lines for that award. initData reads the
 * warehouse goods list from the "listWareHouse" extra and builds each card from a subtitle,
 * description and image. The adapter reports taps back through setSendItemOnclick, which this
 * class implements. JumpSendActivty then forwards the goods list, a jump type, the card's words
 * and its position to the detail screen.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.modle.present.output.fruitSendBean;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.AwardsFruitAdapter;
import com.selterel.seefood.ui.activity.me.adapter.AwardsFruitAdapter.sendItemCallBack;
import com.selterel.seefood.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 水果赠送
 */

public class FruitAwardsActivity extends MyBaseAppCompatActivity implements sendItemCallBack {

    @BindView(R.id.rl_awards)
    RecyclerView rlAwards;
    /**
     * Taken unchanged from the incoming Intent and passed on to the detail screen; this screen
     * never reads its contents.
     */
    private List<WareHouseGoodsResult> listWareHouse;

    @Override
    protected int returnRelayout() {
        return R.layout.actvity_fruit_awards;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("赠送");
    }


    @Override
    protected void initData(Intent intent) {
        // This is an unchecked cast of the serializable extra, and it is null when the extra is
        // absent.
        listWareHouse = (List<WareHouseGoodsResult>) intent.getSerializableExtra("listWareHouse");
        fruitSendBean bean = new fruitSendBean();
        bean.setSendSubTitle("小公主");
        bean.setDescritionContent("始终拥有少女心");
        bean.setContentImage(R.mipmap.ic_award_pglz);

        fruitSendBean bean1 = new fruitSendBean();
        bean1.setSendSubTitle("资深吃货");
        bean1.setDescritionContent("超级无敌大胃王");
        bean1.setContentImage(R.mipmap.ic_award_jzhw);

        fruitSendBean bean2 = new fruitSendBean();
        bean2.setSendSubTitle("尬聊天尊");
        bean2.setDescritionContent(" 所有话题的终结者");
        bean2.setContentImage(R.mipmap.ic_award_glz);


        fruitSendBean bean3 = new fruitSendBean();
        bean3.setSendSubTitle("吃土少女");
        bean3.setDescritionContent("疯狂购物的月光族");
        bean3.setContentImage(R.mipmap.ic_award_ds);

        fruitSendBean bean4 = new fruitSendBean();
        bean4.setSendSubTitle("奥斯卡戏精");
        bean4.setDescritionContent("金鸡百花奖得主");
        bean4.setContentImage(R.mipmap.ic_award_ajl);

        fruitSendBean bean5 = new fruitSendBean();
        bean5.setSendSubTitle("背锅侠");
        bean5.setDescritionContent("全部都是TA的错");
        bean5.setContentImage(R.mipmap.ic_award_bgx);


        // List order sets each card's position. Tapping the first card gives 0, which selects case
        // 0 below, so reordering these adds would mismatch cards and messages.
        List<fruitSendBean> listBean = new ArrayList<>();
        listBean.add(bean);
        listBean.add(bean1);
        listBean.add(bean2);
        listBean.add(bean3);
        listBean.add(bean4);
        listBean.add(bean5);

        // The adapter gets both the card list and this class as its tap callback, which
        // setSendItemOnclick receives.
        AwardsFruitAdapter adapter = new AwardsFruitAdapter(listBean, this);
        adapter.setSendItemOnclick(this);

        rlAwards.setAdapter(adapter);


    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initView() {
        // Three columns lay the six cards out in two rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlAwards.setLayoutManager(gridLayoutManager);

    }


    @Override
    public void setSendItemOnclick(int position) {
        // Each case matches the card at that list index; any position outside 0 to 5 does nothing.
        switch (position) {
            case 0:
                String[] str1 = new String[]{"谁还没个少女心，谁还不是个小公举，能咋滴，翘起小拇指接着干！", "下次别再一言不合嘤嘤嘤了！突如其来的骚，闪了老子的腰~", "嘤嘤嘤呜呜呜口亨层出不穷，偶尔还想打个滚儿，怕不是要笑死我"};
                JumpSendActivty(str1, 0);
                break;
            case 1:
                String[] str2 = new String[]{"说好一起去跑步，结果拐弯就进了隔壁烤肉店，友尽！", "吃什么？在哪吃？带上我！", "吃都不带上我，你是不想混了吗？"};
                JumpSendActivty(str2, 1);

                break;
            case 2:
                String[] str3 = new String[]{"强行尬聊最为致命，我想不想搭理你心里没点数么？", "没事，你开心就好~（努力保持尴尬而不失礼貌的微笑）", "你我本无缘，全靠你尬聊！"};
                JumpSendActivty(str3, 2);

                break;
            case 3:
                String[] str4 = new String[]{"贫穷并不能使你克制，反正没多少钱了，破罐子破摔，买买买！", "中华人民共和国的女人，决不轻易认输~", "吃土少女不桑心，反正吃着吃着就习惯了！"};
                JumpSendActivty(str4, 3);
                break;
            case 4:
                String[] str5 = new String[]{"感谢你这么卖力的演出，来来来，奥斯卡金鸡百花都给你！", "城市套路太深，我就静静看你这磨人的小戏精表演！", "我手洗干净了，能摸一下你的奖杯吗？"};
                JumpSendActivty(str5, 4);
                break;
            case 5:
                String[] str6 = new String[]{"人在家中坐，锅从天上来，背稳了，才能接下一个锅！", " 和谐社会树新风，感谢你为社会和谐稳定做出的贡献！", "干什么都被“叼”，实力背锅，心疼1秒不能再多了！"};
                JumpSendActivty(str6, 5);
                break;


        }

    }

    private void JumpSendActivty(String[] listString, int position) {
        Bundle bundle = new Bundle();
        // The list is cast to Serializable for the Bundle; it came from getSerializableExtra, so
        // it is either Serializable or null.
        bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
        bundle.putString("jump_type", "award_send_type");
        bundle.putStringArray("words",  listString);
        // Position is sent as a string, for example 2 becomes "2", so the receiving screen must
        // read it with getString and parse it.
        bundle.putString("position", position + "");
        UiUtils.openActivity(FruitAwardsActivity.this, FruitAwardsDetailActivity.class, bundle);
    }
}
