/*
 * Hosts the four tab fragments in one container and keeps the bottom bar's styling in step with
 * them. A tab click first runs initBottom to clear every tab, then styles the chosen tab and calls
 * selectBottom to swap fragments, and tabs 1 to 3 check for a login first. The static user is
 * shared with the rest of the app and is refreshed from the intent extras both on create and on a
 * new intent. A local broadcast receiver and a chat contact listener registered in onCreate are
 * released in onDestroy.
 */
package com.selterel.seefood.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.friend.ContactListFragment;
import com.selterel.seefood.ui.activity.friend.ConversationListFragment;
import com.selterel.seefood.ui.mianfragment.FruitFriendFragment;
import com.selterel.seefood.ui.mianfragment.FruitMapFragment;
import com.selterel.seefood.ui.mianfragment.MeFragment;
import com.selterel.seefood.ui.mianfragment.WarehouseFragment;
import com.selterel.seefood.utils.UiUtils;

/**
 * Home screen with four bottom tabs: 0 the fruit map, 1 the fruit friends (conversations and the
 * friend circle), 2 the warehouse, 3 me. The map is the default tab. The other three need a
 * stored user; a visitor who taps them is sent to the login screen.
 */
public class MainActivity extends MySuperAppCompatActivity {
    /**
     * The logged-in user: the "user" extra of the login screens, else the stored user, else null.
     */
    public static UserInfoBean user;
    /**
     * Read by the map guide; nothing in the app sets it.
     */
    public static String firstInstallType;
    /**
     * The "Regist" extra. "Regist" after a registration makes the map show the new-user guide.
     */
    public static String stringExtra;

    /**
     * The openType value that opens the warehouse tab instead of the map, on start or on a new
     * intent.
     */
    private static final String TAB_WAREHOUSE = "wareHouseFragment";

    /**
     * Overwritten by every broadcast MainActivityReceiver gets, from its "index_activity" extra.
     */
    boolean isActivityStart;
    /**
     * Index of the bottom tab shown last.
     */
    int currentTabIndex;

    FruitMapFragment fruitMapFragment;
    FruitFriendFragment fruitFriendFragment;
    /**
     * Set by FruitFriendFragment when it first shows the conversation list.
     */
    public ConversationListFragment conversationListFragment;
    /**
     * Refreshed by MainActivityReceiver while tab 1 is current. No tab of this screen holds a
     * contact list (ContactListActivity shows ContactListFragment), so nothing sets it.
     */
    ContactListFragment contactListFragment;
    WarehouseFragment warehouseFragment;
    MeFragment meFragment;

    FrameLayout flMainRoot;
    View ivGuideView;
    LinearLayout ll_main_guide_buttom;
    ImageView iv_main_bottom_map;
    TextView tv_main_bottom_map;
    ImageView iv_main_bottom_friend;
    TextView tv_main_bottom_friend;
    TextView tvUnreadNumber;
    ImageView iv_main_bottom_warehouse;
    TextView tv_main_bottom_warehouse;
    ImageView iv_main_bottom_me;
    TextView tv_main_bottom_me;
    View myRemaindNumber;

    private LocalBroadcastManager instance;
    private MainActivityReceiver mainActivityReceiver;
    private MyContactListener myContactListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are looked up before readExtras, which sets the visibility of the guide cover.
        initView();
        readExtras(getIntent());
        initReceiver();
        // Kept in a field so that onDestroy can remove this same listener.
        myContactListener = new MyContactListener(this);
        EMClient.getInstance().contactManager().setContactListener(myContactListener);
        initOnclick();
        // A visitor asking for the warehouse is sent to login, and no tab is selected at all.
        if (TAB_WAREHOUSE.equals(getIntent().getStringExtra("openType"))) {
            openWareHouseFragment();
        } else {
            openFruitmapFragment();
        }
        // Runs after readExtras so that user is already set; with no user the dot stays hidden.
        initRemaindNumber();
    }

    private void initView() {
        flMainRoot = (FrameLayout) findViewById(R.id.fl_main_root);
        ivGuideView = findViewById(R.id.iv_guide_view);
        ll_main_guide_buttom = (LinearLayout) findViewById(R.id.ll_main_guide_buttom);
        iv_main_bottom_map = (ImageView) findViewById(R.id.iv_main_bottom_map);
        tv_main_bottom_map = (TextView) findViewById(R.id.tv_main_bottom_map);
        iv_main_bottom_friend = (ImageView) findViewById(R.id.iv_main_bottom_friend);
        tv_main_bottom_friend = (TextView) findViewById(R.id.tv_main_bottom_friend);
        tvUnreadNumber = (TextView) findViewById(R.id.tv_unread_number);
        iv_main_bottom_warehouse = (ImageView) findViewById(R.id.iv_main_bottom_warehouse);
        tv_main_bottom_warehouse = (TextView) findViewById(R.id.tv_main_bottom_warehouse);
        iv_main_bottom_me = (ImageView) findViewById(R.id.iv_main_bottom_me);
        tv_main_bottom_me = (TextView) findViewById(R.id.tv_main_bottom_me);
        myRemaindNumber = findViewById(R.id.my_remaind_number);
    }

    /**
     * "user" and "Regist" come from the login and registration screens. Without a "user" extra
     * the stored user is taken.
     */
    private void readExtras(Intent intent) {
        UserInfoBean extraUser = (UserInfoBean) intent.getSerializableExtra("user");
        // An extra always replaces user; without one the stored user is read again, which is null
        // for a visitor.
        if (extraUser != null) {
            user = extraUser;
        } else {
            user = BaseApplication.userSqliteDao.getUser();
        }
        stringExtra = intent.getStringExtra("Regist");
        // The dimmed cover over the bottom bar belongs to the new-user guide of the map.
        if (!TextUtils.isEmpty(stringExtra) && stringExtra.equals("Regist")) {
            ivGuideView.setVisibility(View.VISIBLE);
        } else {
            ivGuideView.setVisibility(View.GONE);
        }
        // The bottom guide bar always starts hidden; only the cover above depends on Regist.
        ll_main_guide_buttom.setVisibility(View.GONE);
    }

    private void initReceiver() {
        // Kept so that onDestroy can unregister from the same manager.
        instance = LocalBroadcastManager.getInstance(this);
        mainActivityReceiver = new MainActivityReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("main_read_number");
        filter.addAction("com.selterel.seefood.ui.MainActivity.broadcast");
        filter.addAction("main_guide_view");
        filter.addAction("main_change_warehouse");
        filter.addAction("main_change_index");
        filter.addAction("main_me_hot_hint");
        filter.addAction("action_group_changed");
        filter.addAction("refresh_group_money_action");
        filter.addAction("main_duo_yu");
        filter.addAction("main_friend_circle");
        filter.addAction("action_contact_changed");
        filter.addAction("action_contact_changed_test");
        filter.addAction("re_login");
        filter.addAction("user_offline");
        // Local broadcasts reach this receiver only from senders in the app's own process.
        instance.registerReceiver(mainActivityReceiver, filter);
    }

    private void initOnclick() {
        findViewById(R.id.rl_main_bottom_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFruitmapFragment();
            }
        });
        findViewById(R.id.rl_main_bottom_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isVisitor returns true it has already opened the login screen, and the
                // current tab and its styling stay as they were.
                if (!isVisitor()) {
                    initBottom();
                    iv_main_bottom_friend.setSelected(true);
                    tv_main_bottom_friend.setTextColor(UiUtils.getColor(R.color.green_bottom));
                    selectBottom(1);
                }
            }
        });
        findViewById(R.id.rl_main_bottom_warehouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWareHouseFragment();
            }
        });
        findViewById(R.id.rl_main_bottom_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isVisitor()) {
                    initBottom();
                    iv_main_bottom_me.setSelected(true);
                    tv_main_bottom_me.setTextColor(UiUtils.getColor(R.color.green_bottom));
                    selectBottom(3);
                }
            }
        });
    }

    /**
     * True when no user is stored; the login screen has then been opened.
     */
    private boolean isVisitor() {
        // A user stored since onCreate, for example by the login screen, is picked up here before
        // the check.
        if (user == null) {
            user = BaseApplication.userSqliteDao.getUser();
        }
        return UiUtils.reLogin(user, this);
    }

    /**
     * The feedback dot on the me tab. MeFragment hides it again through "main_me_hot_hint" once
     * the replies are read.
     */
    private void initRemaindNumber() {
        // Hidden first, so a failed request or a zero count leaves no dot from before.
        myRemaindNumber.setVisibility(View.GONE);
        if (user == null) {
            return;
        }
        HttpUtils.getInstance().getFeedbackUnreadCountResult(user.getUserId(),
                new ProgressSubscriber<CountResult>(new SubscriberOnNextListener<CountResult>() {
                    @Override
                    public void onNext(CountResult countResult) {
                        // The count arrives as a string: "3" shows the dot, while "0", "", "-1" or
                        // "3a" leave it hidden, because isDigitsOnly rejects signs and letters.
                        if (!TextUtils.isEmpty(countResult.getCount()) && TextUtils.isDigitsOnly(countResult.getCount())
                                && Integer.parseInt(countResult.getCount()) > 0) {
                            myRemaindNumber.setVisibility(View.VISIBLE);
                        }
                    }
                }, this));
    }

    /**
     * Shows the unread count on the fruit friends tab; 0 hides it.
     */
    public void updateUnreadLabel(int count) {
        if (count > 0) {
            tvUnreadNumber.setText(String.valueOf(count));
            tvUnreadNumber.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the badge keeps its space on the tab.
            tvUnreadNumber.setVisibility(View.INVISIBLE);
        }
    }

    public void openWareHouseFragment() {
        // The login check comes before any styling, so for a visitor the highlighted tab does not
        // change.
        if (isVisitor()) {
            return;
        }
        initBottom();
        iv_main_bottom_warehouse.setSelected(true);
        tv_main_bottom_warehouse.setTextColor(UiUtils.getColor(R.color.green_bottom));
        selectBottom(2);
    }

    public void openFruitmapFragment() {
        initBottom();
        iv_main_bottom_map.setSelected(true);
        tv_main_bottom_map.setTextColor(UiUtils.getColor(R.color.green_bottom));
        selectBottom(0);
    }

    /**
     * Puts every tab back to its unselected icon and text colour.
     */
    public void initBottom() {
        // Each icon's selected state is cleared and every label goes back to the content colour,
        // so exactly one tab is styled once the caller marks its own.
        iv_main_bottom_map.setBackgroundResource(android.R.drawable.ic_menu_mapmode);
        iv_main_bottom_map.setSelected(false);
        iv_main_bottom_friend.setSelected(false);
        iv_main_bottom_warehouse.setSelected(false);
        iv_main_bottom_me.setSelected(false);
        tv_main_bottom_map.setTextColor(UiUtils.getColor(R.color.colorContent));
        tv_main_bottom_friend.setTextColor(UiUtils.getColor(R.color.colorContent));
        tv_main_bottom_warehouse.setTextColor(UiUtils.getColor(R.color.colorContent));
        tv_main_bottom_me.setTextColor(UiUtils.getColor(R.color.colorContent));
    }

    /**
     * Shows the fragment of tab i (0 map, 1 fruit friends, 2 warehouse, 3 me) and hides the
     * others. A tab's fragment is added the first time it is chosen and kept afterwards. The tab
     * styling is left to the caller.
     */
    public void selectBottom(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden in the same transaction as the show, so only the
        // chosen one is visible after the commit.
        hideFragment(transaction, fruitMapFragment);
        hideFragment(transaction, fruitFriendFragment);
        hideFragment(transaction, warehouseFragment);
        hideFragment(transaction, meFragment);
        switch (i) {
            case 0:
                if (fruitMapFragment == null) {
                    fruitMapFragment = new FruitMapFragment();
                    transaction.add(R.id.fl_main_content, fruitMapFragment);
                }
                transaction.show(fruitMapFragment);
                break;
            case 1:
                if (fruitFriendFragment == null) {
                    fruitFriendFragment = new FruitFriendFragment();
                    transaction.add(R.id.fl_main_content, fruitFriendFragment);
                }
                transaction.show(fruitFriendFragment);
                break;
            case 2:
                if (warehouseFragment == null) {
                    warehouseFragment = new WarehouseFragment();
                    transaction.add(R.id.fl_main_content, warehouseFragment);
                }
                transaction.show(warehouseFragment);
                break;
            case 3:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.fl_main_content, meFragment);
                }
                transaction.show(meFragment);
                break;
            default:
                break;
        }
        // Recorded even for an index outside 0 to 3, when every tab is left hidden.
        currentTabIndex = i;
        // commitAllowingStateLoss lets a tab switch run after the state is saved, for example from
        // a broadcast, without throwing; that change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        // A tab whose fragment was never created has nothing to hide.
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * The parent of the map's fly-to-tab animation.
     */
    public FrameLayout getRootLayout() {
        return flMainRoot;
    }

    /**
     * The end point of the map's fly-to-tab animation.
     */
    public ImageView getMeImageView() {
        return iv_main_bottom_me;
    }

    /**
     * A new start brings new extras (user, Regist, openType); the map gets the intent for its
     * share callback. The one main screen (singleTask) of a visitor gives way to a new one once a
     * user has logged in or registered, so that its tabs and home pop-ups are the user's.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Taken before readExtras replaces user, so the change from visitor to user can be seen.
        boolean visitor = user == null;
        setIntent(intent);
        readExtras(intent);
        if (visitor && user != null) {
            finish();
            // The new MainActivity gets every extra of this intent, so user, Regist and openType
            // carry over to it.
            startActivity(new Intent(this, MainActivity.class).putExtras(intent));
            return;
        }
        // Without openType the current tab stays as it is.
        if (TAB_WAREHOUSE.equals(intent.getStringExtra("openType"))) {
            openWareHouseFragment();
        }
        // Only a map fragment that has already been created receives the intent.
        if (fruitMapFragment != null) {
            fruitMapFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the receiver and the contact listener were built with this activity, so they are
        // released here.
        instance.unregisterReceiver(mainActivityReceiver);
        EMClient.getInstance().contactManager().removeContactListener(myContactListener);
    }
}
