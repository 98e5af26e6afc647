/*
 * Friend-suggestion screen shown after registration that matches the phone's contacts against the
 * social service. initData reads the stored user and the "Regist" extra, and joins every contact's
 * numbers into one comma-separated string. If that string is not empty, it sends the string with
 * the user id. Matching users fill uList and are all preselected, and each selected row's index is
 * kept in positionSet. The add-all button turns those indices back into user ids for one batch
 * friend request. Back, skip and success each return to MainActivity with the same "Regist" value.
 */
package com.selterel.seefood.ui.beforelogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.ContactFriendAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.ContactListParam;
import com.selterel.seefood.modle.present.input.FriendRequestParam;
import com.selterel.seefood.modle.present.input.MobileParam;
import com.selterel.seefood.modle.present.output.ContactPersonResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.friend.AddContactActivity;
import com.selterel.seefood.ui.activity.me.OnItemListener;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ContactFriendActivity extends MyBaseAppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 点击返回按钮
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK &&event.getRepeatCount()==0){
            Bundle bundle = new Bundle();
            bundle.putString("Regist",bundleRegister);
            UiUtils.openActivity(this, MainActivity.class,bundle);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_contact;
    }
    ContactFriendAdapter adapter;

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right) TextView tvTitleRight;
    @BindView(R.id.rl_contact_list) RecyclerView rlContactList;
    @BindView(R.id.btn_add_all) Button btnAddAll;
    @BindView(R.id.rl_checked_all) RelativeLayout rlCheckedAll;
    @BindView(R.id.iv_all_select) ImageView ivAllSelect;
    @BindView(R.id.lliv_null) LinearLayout llivNull;

    /**
     * The "Regist" extra received by this screen, passed on unchanged to MainActivity on every
     * exit path.
     */
    String bundleRegister;

    /**
     * Starts as an empty list shared with the adapter, then is replaced by the server's matches.
     * Indices in positionSet refer to this list.
     */
    List<UserInfoBean> uList;
    UserInfoBean user;
    /**
     * 手机通讯录信息
     * */
    private String m_mobiles;

    @Override
    protected void initTitleView() {
        tvTitle.setText("通讯录好友");
        tvTitleRight.setText("跳过");
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Intent intent) {
        user = BaseApplication.userSqliteDao.getUser();
        bundleRegister = intent.getStringExtra("Regist");
        uList = new ArrayList<>();
        adapter = new ContactFriendAdapter(this, uList);
        rlContactList.setAdapter(adapter);
        //获取手机通讯录
        List<ContactListParam> list_contact = AddContactActivity.getAllPhoneContacts(this);
        for (ContactListParam l : list_contact) {
            String mobiles = l.getMobiles();
//            当前通讯录的第一个手机号
            if (TextUtils.isEmpty(m_mobiles)) {
                m_mobiles = mobiles;
            } else {
//           拼接其余手机号
                m_mobiles +=  "," + mobiles;
            }
        }
        // Created here, before the request can answer, because selectAll and the checkbox callback
        // both write to it.
        positionSet = new HashSet<>();
        adapter.setList_contact(list_contact);

        //手机通讯录不为空，进接口去对比数据
        if (!TextUtils.isEmpty(m_mobiles)) {
            String userId = user.getUserId();
            MobileParam mp = new MobileParam();
            if(!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(m_mobiles)){
                mp.setMobiles(m_mobiles);
                mp.setUserId(userId);
                // The ProgressSubscriber is given this activity as its context. Only onNext is
                // handled here; the list and the checkbox listener are set up only when matches
                // come back.
                SocialCenterHttpUtils.getInstance().getContactInfoResult(mp,new ProgressSubscriber<ContactPersonResult>(new SubscriberOnNextListener<ContactPersonResult>() {
                    @Override
                    public void onNext(ContactPersonResult o) {
                        uList = o.getArray();
                        if (!CommonUtils.isListEmpty(uList)) {
                            adapter.setList(uList);
                            setListener(adapter);
                            // isSelectAll is still false on the first load, so this marks every
                            // match as selected and records each index.
                            selectAll();
                        } else {
                            //显示无数据
                            llivNull.setVisibility(View.VISIBLE);
                        }
                    }
                },this));
            }
        } else {
            UiUtils.showToast("手机通讯录为空",this);
            llivNull.setVisibility(View.VISIBLE);
        }
    }

    private boolean isSelectAll = false;
//    全选子项
    final void selectAll() {
        if (!isSelectAll) {
            isSelectAll = true;
            for (int i = 0; i < uList.size(); i++) {
                uList.get(i).isSelect = true;
                positionSet.add(i);
            }
            // 改变全选图标
            ivAllSelect.setImageResource(R.drawable.g_no_allselect);
            // 刷新
            adapter.notifyDataSetChanged();
        } else {
            isSelectAll = false;
            for (int i = 0; i < uList.size(); i++) {
                uList.get(i).isSelect = false;
                // remove(i) takes an int, which is boxed to Integer, so the index value is removed
                // and not a position in the set.
                positionSet.remove(i);
            }
            // 刷新
            adapter.notifyDataSetChanged();
            // 改变全选图标
            ivAllSelect.setImageResource(R.drawable.g_allselect);
        }
    }

    /**
     * 用于存放选中的条目数据地址标
     */
    HashSet<Integer> positionSet;

    /**
     * 子项是否选中的状态
     */
    final void addOrRemove(int position) {
        // Flips one row's membership in the set; the adapter's checkbox callback passes the row
        // index here.
        if (positionSet.contains(position)) {
            Log.e("----", "remove");
            positionSet.remove(position);
        } else {
            Log.e("----", "add");
            positionSet.add(position);
        }

//          判断positionSet集合内容为空时不做操作
        if (positionSet.size() == 0) {
        }
    }

    /**
     * Only the checkbox callback changes the selection; a tap on the row body does nothing.
     */
    void setListener(ContactFriendAdapter adapter) {
        adapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(View item, int position) {
            }

            @Override
            public void checkBoxClick(int position) {
                addOrRemove(position);
            }
        });
    }

    @Override
    protected void initOnclick() {
//        返回主页面
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Regist",bundleRegister);
                UiUtils.openActivity(ContactFriendActivity.this, MainActivity.class, bundle);
                finish();
            }
        });

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Regist",bundleRegister);
                UiUtils.openActivity(ContactFriendActivity.this, MainActivity.class, bundle);
                finish();
            }
        });

        btnAddAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                拼接字符串
                StringBuffer stringBuffer = new StringBuffer();
                // Each selected index is mapped to its user's id. With a single selection the id
                // is appended alone; with two or more, every id is followed by a comma.
                if(positionSet.size()!=0){
                    for (Object o : positionSet) {
                        if (o instanceof Integer) {
                            int i = (Integer) o;
                            if (positionSet.size() < 2) {
                                stringBuffer.append(uList.get(i).getUserId());
                            } else {
                                stringBuffer.append(uList.get(i).getUserId() + ",");
                            }
                        }
                    }
                }
                // No selection leaves the buffer empty, so the user gets a prompt and no request
                // is sent.
                if (TextUtils.isEmpty(stringBuffer)) {
                    UiUtils.showToast("请选择需要添加的好友", ContactFriendActivity.this);
                } else {
                    FriendRequestParam frp = new FriendRequestParam();
                    String userId = user.getUserId();
                    String s = stringBuffer.toString();
                    if(!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(s)){
                        frp.setUserId(userId);
                        frp.setTagetUserIds(s);
                        SocialCenterHttpUtils.getInstance().getAddMoreContactResult(frp,new ProgressSubscriber<Number>(new SubscriberOnNextListener<Number>() {
                            @Override
                            public void onNext(Number o) {
                                // Once the batch request reports success, the screen returns to
                                // MainActivity just as the skip button does.
                                Bundle bundle = new Bundle();
                                bundle.putString("Regist",bundleRegister);
                                UiUtils.openActivity(ContactFriendActivity.this, MainActivity.class,bundle);
                                finish();
                                UiUtils.showToast("请求添加好友成功", ContactFriendActivity.this);
                            }
                        },ContactFriendActivity.this));
                    }
                }
            }
        });

        rlCheckedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle used after loading, so the first tap here after preselection
                // clears every row.
                selectAll();
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlContactList.setLayoutManager(layoutManager);
    }
}
