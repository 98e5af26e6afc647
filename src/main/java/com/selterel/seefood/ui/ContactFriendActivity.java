/*
 * Screen shown after registration that matches the phone's contacts against server users and sends
 * friend requests to the chosen ones. initData joins the mobiles of all contacts into one
 * comma-separated string and posts it with the current user id. The reply fills the adapter, hooks
 * up the checkbox listener and runs selectAll. A HashSet of row positions, shared by selectAll,
 * addOrRemove and the add button, records which users are chosen. The add button turns those
 * positions into one id string for a single batch request, and both skipping and success open
 * MainActivity with the Regist extra passed on.
 */
package com.selterel.seefood.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.selterel.seefood.net.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.friend.AddContactActivity;
import com.selterel.seefood.ui.activity.me.OnItemListener;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 注册时候添加手机通讯录页面
 */
public class ContactFriendActivity extends MyBaseAppCompatActivity {

    @BindView( R.id.rl_left_back )
    RelativeLayout rlLeftBack;

    @BindView( R.id.rl_contact_list )
    RecyclerView rlContactList;

    @BindView( R.id.btn_add_all )
    Button btnAddAll;

    @BindView( R.id.rl_checked_all )
    RelativeLayout rlCheckedAll;

    @BindView( R.id.iv_all_select )
    ImageView ivAllSelect;

    @BindView( R.id.tv_title_right )
    TextView tvTitleRight;

    /**
     * Toggle state read by selectAll; it starts false, so the first call selects every row.
     */
    private boolean isSelectAll = false;

    UserInfoBean user;

    /**
     * Positions into uList of the chosen rows; created in initData before the lookup request is
     * made.
     */
    HashSet<Integer> positionSet;

    ContactFriendAdapter adapter;

    /**
     * Comma-joined mobiles of the local contacts; it stays null when there are none, and then the
     * server lookup is skipped.
     */
    private String m_mobiles;

    /**
     * Users returned by the server; replaced wholesale in onNext, so the positions in positionSet
     * index this list.
     */
    List< UserInfoBean > uList ;

    //接受上一界面传来的值
    String bundleRegister;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_contact_friends;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
    }

    @Override
    protected void initTitleView(){
        tvTitle.setText( "通讯录好友" );
        tvTitleRight.setText( "跳过" );
        tvTitleRight.setVisibility( View.VISIBLE );
    }

    @Override
    protected void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this );
        linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        rlContactList.setLayoutManager( linearLayoutManager );
    }

    @Override
    protected void initData(){

        user = BaseApplication.userSqliteDao.getUser();
        Intent intent = getIntent();
        // The Regist value is only carried forward to MainActivity by the skip and success paths.
        bundleRegister = intent.getStringExtra("Regist");
        uList = new ArrayList<>();

        // Attached with an empty list first, so the RecyclerView already has an adapter before the
        // asynchronous reply arrives.
        adapter = new ContactFriendAdapter( this, uList );
        rlContactList.setAdapter( adapter );

        List<ContactListParam> contact = AddContactActivity.getAllPhoneContacts( this );
        for( ContactListParam contactListParam : contact ){
            String phoneList = contactListParam.getMobiles();
            // The first contact seeds the string because m_mobiles starts null; for example,
            // mobiles 111 and 222 become 111,222.
            if( TextUtils.isEmpty( m_mobiles ) ){

                m_mobiles = phoneList;
            }else{
                m_mobiles = m_mobiles+","+phoneList;
            }

        }

        //添加到Set集合中
        positionSet = new HashSet<>();

        //存放手机通讯录
        adapter.setList_contact( contact );

        //将手机通讯录id返回，在对照导入的通讯录找到对应的id
        if( !TextUtils.isEmpty( m_mobiles ) ){
            // selectAll toggles, so it selects every row here only while isSelectAll is still
            // false, which holds unless the select-all row was tapped before the reply came.
            SubscriberOnNextListener< ContactPersonResult > subscriberOnNextListener= new SubscriberOnNextListener< ContactPersonResult >(){

                @Override
                public void onNext( ContactPersonResult result ){

                    //获取到从接口中传来的List集合
                    uList = result.getArray();

                    adapter.setList( uList );

                    setListener( adapter );

                    //默认全选
                    selectAll();
                }
            };

            String userId = user.getUserId();
            MobileParam mobileParam = new MobileParam();
            // No request is sent when the stored user has no id; the m_mobiles test repeats the
            // outer guard.
            if( TextUtils.isEmpty( userId ) ||  TextUtils.isEmpty(m_mobiles)){
                return;
            }
            mobileParam.setMobiles( m_mobiles );
            mobileParam.setUserId( userId );
            HttpUtils.getInstance();
            // ProgressSubscriber takes this activity as its context and passes the parsed
            // ContactPersonResult to onNext above.
            HttpUtils.getContactInfoResult( mobileParam, new ProgressSubscriber< ContactPersonResult >( subscriberOnNextListener, this ) );
        }else{
            UiUtils.showToast("手机通讯录为空");
        }




    }

    @Override
    protected void initOnclick(){

        rlLeftBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ){

               finish();
            }
        });

        tvTitleRight.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ){

                // Skip opens MainActivity with the Regist value but, unlike the success path, does
                // not finish this activity.
                Bundle bundle = new Bundle();
                bundle.putString("Regist",bundleRegister);
                UiUtils.openActivity(ContactFriendActivity.this,MainActivity.class,bundle);
            }
        } );

        btnAddAll.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ){

                StringBuffer sb = new StringBuffer();

                // Ids are appended in HashSet iteration order, not row order; a single chosen
                // position appends its id alone, and with two or more each id is followed by a
                // comma.
                if( positionSet.size() != 0 ){

                    Iterator it = positionSet.iterator();
                    while( it.hasNext() ){

                        Object ob = it.next();
                        if( ob instanceof Integer ){

                            int position = (Integer) ob;
                            if( positionSet.size() < 2 ){

                                sb.append(uList.get( position ).getUserId());
                            }else{

                                sb.append(uList.get( position ).getUserId()+",");
                            }

                        }
                    }
                }
                // An empty buffer means no position was chosen, so only a toast is shown and no
                // request is made.
                if( TextUtils.isEmpty( sb ) ){
                    UiUtils.showToast( "请选择需要添加的好友" );
                }else{

                    // On success, opens MainActivity with the Regist value, closes this screen and
                    // confirms with a toast.
                    SubscriberOnNextListener< Number > subscriberOnNextListener= new SubscriberOnNextListener< Number >(){

                        @Override
                        public void onNext( Number result ){

                            Bundle bundle = new Bundle();
                            bundle.putString("Regist",bundleRegister);
                            UiUtils.openActivity(ContactFriendActivity.this,MainActivity.class,bundle);
                            ContactFriendActivity.this.finish();
                            UiUtils.showToast( "请求添加好友成功" );
                        }
                    };
                    FriendRequestParam friendRequestParam = new FriendRequestParam();

                    String userId = user.getUserId();
                    String selectTargetId = sb.toString();
                    if( TextUtils.isEmpty( userId ) || TextUtils.isEmpty(selectTargetId)){
                        return;
                    }
                    friendRequestParam.setUserId( userId );
                    friendRequestParam.setTagetUserIds( selectTargetId );
                    HttpUtils.getInstance();
                    // The chosen ids go to the server in one request, as a single string in the
                    // target-ids field.
                    HttpUtils.getAddMoreContactResult( friendRequestParam, new ProgressSubscriber< >( subscriberOnNextListener, ContactFriendActivity.this ) );
                }
            }
        } );

        rlCheckedAll.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ){

                selectAll();
            }
        } );
    }

    /**
     * Switches between all selected and none. Each row's isSelect flag and positionSet are updated
     * together, then the header icon changes and the whole list redraws. Clearing removes only the
     * indexes 0 to size-1 of the current list.
     */
    final void selectAll(){

        if( !isSelectAll ){

            isSelectAll = true;
            for( int i = 0; i < uList.size(); i++ ){
                uList.get( i ).isSelect = true;
                positionSet.add( i );
            }

            ivAllSelect.setImageResource( R.drawable.wxz );
            adapter.notifyDataSetChanged();
        }else{

            isSelectAll = false;

            for( int i = 0; i < uList.size(); i++ ){
                uList.get( i ).isSelect = false;
                positionSet.remove( i );
            }
            adapter.notifyDataSetChanged();

            ivAllSelect.setImageResource( R.drawable.btn_pressed );
        }
    }

    /**
     * Only checkBoxClick changes the selection; tapping an item does nothing.
     */
    void setListener( ContactFriendAdapter adapter ){

        adapter.setOnItemListener( new OnItemListener() {
            @Override
            public void checkBoxClick( int position ){

                addOrRemove( position );
            }

            @Override
            public void onItemClick( View v, int position ){

            }
        } );
    }

    /**
     * Flips one position's membership in positionSet, leaving the row's isSelect flag and
     * isSelectAll unchanged.
     */
    final void addOrRemove( int position ){

        if( positionSet.contains( position ) ){

            Log.e( "----", "remove" );
            // Set has no remove(int), so the position is boxed and removed as a value rather than
            // as an index.
            positionSet.remove( position );
        }else{

            Log.e( "----", "add" );
            positionSet.add( position );
        }

        if( positionSet.size() == 0 ){
        }

    }
}
