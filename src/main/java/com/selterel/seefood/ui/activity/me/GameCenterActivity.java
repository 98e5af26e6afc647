/*
 * Shows the game center screen: the user's avatar, a hint view whose visibility follows a reward
 * check, and a list of games in a RecyclerView. initData first stores the current user's id, then
 * starts the reward request and the game-list request. The reward reply sets isShow and the hint,
 * and the list reply builds a GameCenterAdapter from the list and whatever isShow holds at that
 * moment. Tapping the avatar passes the first game, carrying the whole list, to
 * GameDetailInfoActivity, and the title bar's back area closes the screen.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.modle.present.output.GameList;
import com.selterel.seefood.modle.present.output.PlayedGameData;
import com.selterel.seefood.net.api.GameCenter.GameCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.GameCenterAdapter;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

/**
 * @描述 游戏中心Activity
 */

public class GameCenterActivity extends MyBaseAppCompatActivity {


    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.hot_hint)
    TextView hotHint;
    @BindView(R.id.rl_game)
    RecyclerView rlGame;

    /**
     * Becomes "isShowGift" or "noShowGift" once the reward reply arrives and is null before it;
     * the adapter only sees the value present when the game list is delivered, and later changes
     * are not passed to it.
     */
    String isShow;
    /**
     * Filled by the game-list reply; the avatar click reads it, so the list must be loaded before
     * a tap can open the detail screen.
     */
    List<GameParam> gameParamList;
    private String userId;


    @Override
    protected int returnRelayout() {
        return R.layout.activity_game_center;
    }

    @Override
    protected void initView() {
        rlGame.setLayoutManager(new LinearLayoutManager(this));
        ImageLoaderUtils.loadImage(GameCenterActivity.this, BaseApplication.userSqliteDao.getUser().getUserIcon(), ivUserIcon);
    }

    @Override
    protected void initData(Intent intent) {
        // userId must be set before isShowGift() runs, because the reward request sends it.
        userId = BaseApplication.userSqliteDao.getUser().getUserId();

        //红包是否显示
        isShowGift();

        //游戏列表
        GameCenterHttpUtils.getInstance().toGetGameList("0",
                new ProgressSubscriber<GameList>(new SubscriberOnNextListener<GameList>() {

                    @Override
                    public void onNext(GameList games) {
                        gameParamList = games.getArray();
                        // An empty list leaves the RecyclerView without an adapter, so nothing is
                        // shown.
                        if (!CommonUtils.isListEmpty(gameParamList)) {
                            GameCenterAdapter adapter = new GameCenterAdapter(gameParamList, GameCenterActivity.this, isShow);
                            rlGame.setAdapter(adapter);
                        }
                    }
                }, this));
    }

    private void isShowGift() {
        GameCenterHttpUtils.getInstance().toReciverReward(userId, new ProgressSubscriber<PlayedGameData>(new SubscriberOnNextListener<PlayedGameData>() {
            @Override
            public void onNext(PlayedGameData data) {
                UiUtils.showLog("领取奖品");
                // Only the exact text "failure" hides the hint; every other content shows it.
                if (data.getContent().equals("failure")) {
                    isShow = "noShowGift";
                    hotHint.setVisibility(View.GONE);
                } else {
                    isShow = "isShowGift";
                    hotHint.setVisibility(View.VISIBLE);
                }
            }
        }, GameCenterActivity.this));
    }

    @Override
    protected void initOnclick() {
        ivUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (!CommonUtils.isListEmpty(gameParamList)) {
                    // The first game is the one opened, with the full list attached through
                    // setDatas, so the single serialized object carries every game.
                    GameParam gameParam = gameParamList.get(0);
                    gameParam.setDatas(gameParamList);
                    bundle.putSerializable("gameParam", gameParam);
                    UiUtils.openActivity(GameCenterActivity.this, GameDetailInfoActivity.class, bundle);
                } else {
                    UiUtils.showToast("游戏未开启", GameCenterActivity.this);
                }

            }
        });
    }

    @Override
    protected void initTitleView() {
        rlLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("游戏中心");
        // INVISIBLE rather than GONE hides the right icon while keeping its space in the title
        // bar.
        ivTitleRight.setVisibility(View.INVISIBLE);
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
