/*
 * Shows a ranked list of the friends with the highest density for the user passed in the "user"
 * extra. initData starts a single request. When a reply comes back with code 0, onNext stores its
 * list in the activity's list field and only then attaches a new FriendDensityAdapter, because the
 * adapter reads that field directly. An empty list, a non-zero code or an error shows the empty
 * layout instead. Tapping a row opens CheckFriendActivity with the same user bean and that row's
 * friend id.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.IntimatevalList;
import com.selterel.seefood.modle.present.output.IntimatevalResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.friend.CheckFriendActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.List;

import rx.Observer;

public class FriendDensityActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;

    /**
     * Rebuilt on every row tap, so it only ever holds the extras of the latest tap.
     */
    Bundle bundle;

    @BindView(R.id.rv_friend_density)
    RecyclerView rvFriendDensity;
    @BindView(R.id.iv_friend_density_null)
    ImageView ivFriendDensityNull;
    @BindView(R.id.ll_no_density)
    RelativeLayout llNoDensity;
    @BindView(R.id.bt_send_density)
    Button btSendDensity;
    /**
     * Filled by onNext before the adapter is created; getItemCount and onBindViewHolder read it
     * with no null check.
     */
    List<IntimatevalResult> list ;
    /**
     * The user whose list is shown; it is passed on unchanged to CheckFriendActivity.
     */
    UserInfoBean bean;
    private static final String TAG = "FriendDensityActivity";
    @Override
    protected int returnRelayout() {
        return R.layout.activity_friend_density;
    }

    @Override
    protected void initView() {
        // The send button is always hidden on this screen.
        btSendDensity.setVisibility(View.GONE);

    }

    @Override
    protected void initData(Intent intent) {
        //查询好友密度网络请求（排名，好友名字，头像，好友密度值）
        initFriendDensityNetWork();
    }
    /**
     * 得到好友密度的网络请求
     */
    private void initFriendDensityNetWork() {
        // Read from getIntent() rather than the intent parameter. An empty user id only logs and
        // skips the request, so neither the list nor the empty layout is changed.
        bean = (UserInfoBean) getIntent().getSerializableExtra("user");
        if(StringUtils.isEmpty(bean.getUserId())){
            Log.d(TAG, "initFriendDensityNetWork:userI==null ");
        }else{
            Log.d(TAG, "initFriendDensityNetWork:bean.getUserId() "+bean.getUserId() );
            // A local dialog per request; onCompleted or onError closes it, and only one of the
            // two runs for a given request.
            final ProgressAlertDialog dialog = new ProgressAlertDialog(this);
            dialog.show();
            // Appending "" turns the user id into the String the request expects.
            SocialCenterHttpUtils.getInstance().toGetFrienDensityList(bean.getUserId()+"", new Observer<IntimatevalList>() {
                @Override
                public void onCompleted() {
                    Log.d(TAG, "onCompleted: ");
                    dialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: ",e );
                    llNoDensity.setVisibility(View.VISIBLE);
                    UiUtils.showToast(e.getMessage(),FriendDensityActivity.this);
                    dialog.dismiss();
                }

                @Override
                public void onNext(IntimatevalList intimatevalList) {
                    Log.d(TAG, "onNext: intimatevalList"+intimatevalList);
                    if (intimatevalList.getCode() == 0){
                        list=intimatevalList.getList();
                        // Zero items shows the empty layout. Otherwise the empty layout is hidden
                        // and a fresh layout manager and adapter are set, so a repeated reply
                        // replaces the old adapter.
                        if(list.size()==0 ){
                            llNoDensity.setVisibility(View.VISIBLE);
                        }else{
                            llNoDensity.setVisibility(View.GONE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FriendDensityActivity.this);
                            rvFriendDensity.setLayoutManager(linearLayoutManager);
                            rvFriendDensity.setAdapter(new FriendDensityAdapter());

                        }
                    }else{
                        // A non-zero code shows the empty layout and toasts the server's message.
                        llNoDensity.setVisibility(View.VISIBLE);
                        Toast.makeText(FriendDensityActivity.this, intimatevalList.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


    }

    @Override
    protected void initOnclick() {


    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("好友密度");
    }

    /**
     * An inner (non-static) class, so it reads the activity's list, bean and bundle fields
     * directly.
     */
    class FriendDensityAdapter extends RecyclerView.Adapter<FriendDensityAdapter.FriendDensityHolder>implements View.OnClickListener{

        FriendDensityAdapter() {
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public FriendDensityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FriendDensityActivity.this).inflate(R.layout.item_friend_density, parent, false);
            FriendDensityHolder holder = new FriendDensityHolder(view);
            // The adapter's own onClick is empty, so this listener does nothing. Row taps are
            // handled by the llFriendDensity listener set in onBindViewHolder.
            view.setOnClickListener(this);
            // Holders are marked non-recyclable, so RecyclerView creates a new holder rather than
            // reusing an old one, and bindings never carry over between rows.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(FriendDensityHolder holder, int position) {
            IntimatevalResult intimatevalResult = list.get(position);
            final String friendUserId =intimatevalResult.getFriendUserId();
            String userIcon = intimatevalResult.getUserIcon();
            // The value is shown with a leading plus, so an intimate value of 12 displays as
            // "+12".
            holder.tvFriendDensity2.setText("+"+intimatevalResult.getIntimateVal()+"");
            holder.tvFriendName.setText(intimatevalResult.getFriendNickname());
            String number = intimatevalResult.getRankNum();
            holder.tvFriendDensityNumber.setText(intimatevalResult.getRankNum()+"");
            // Ranks "1", "2" and "3" get their own badge; any other rank, for example "5", falls
            // back to the first-place badge image.
            if(number.equals("1")){
                holder.tvFriendDensityNumber.setBackgroundResource(R.mipmap.icon_number1);
            }else if(number.equals("2")){
                holder.tvFriendDensityNumber.setBackgroundResource(R.mipmap.icon_number2);
            }else if (number.equals("3")){
                holder.tvFriendDensityNumber.setBackgroundResource(R.mipmap.icon_number3);
            }else{
                holder.tvFriendDensityNumber.setBackgroundResource(R.mipmap.icon_number1);
            }
            // Glide loads the avatar URL into the circular image; its request is tied to this
            // activity's lifecycle.
            Glide.with(FriendDensityActivity.this).load(userIcon).into(holder.circleImageView);
            holder.llFriendDensity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // friendUserId is final so this listener can capture it; each tap packs the
                    // viewer's bean and that friend's id for CheckFriendActivity.
                    bundle = new Bundle();
                    bundle.putSerializable("user",bean);
                    bundle.putString("friendUserId",friendUserId+"");
                    UiUtils.openActivity(FriendDensityActivity.this,CheckFriendActivity.class,bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always returns list.size(); this is safe only because the adapter is attached after
            // list has been assigned.
            int size =0;
                size= list.size();
            return size;
        }
        class FriendDensityHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.tv_friend_density_number)
            TextView tvFriendDensityNumber;
            @BindView(R.id.civ_friend_icon)
            CircleImageView circleImageView;
            @BindView(R.id.tv_friend_name)
            TextView tvFriendName;
            @BindView(R.id.tv_friend_density)
            TextView tvFriendDensity2;
            @BindView(R.id.ll_friend_density)
            LinearLayout llFriendDensity;

            public FriendDensityHolder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }
        }
    }

}
