/*
 * Entry screen offering login and registration. When the local database already holds a user,
 * onCreate opens MainActivity and finishes this screen. On every path it also sets the layout,
 * requests all manifest permissions and registers a receiver that closes the screen on a
 * user_online broadcast, and onDestroy unregisters that receiver. The two buttons open
 * LoginActivity or RegisterActivity without finishing this one, so it stays beneath them until it
 * is finished or user_online arrives.
 */
package com.selterel.seefood.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.runtimepermissions.PermissionsManager;
import com.selterel.seefood.runtimepermissions.PermissionsResultAction;
import com.selterel.seefood.ui.beforelogin.LoginActivity;
import com.selterel.seefood.ui.beforelogin.RegisterActivity;
import com.selterel.seefood.utils.UiUtils;

public class FirstLoginActivity extends MySuperAppCompatActivity {

    @BindView( R.id.bt_first_login )
    Button btFirstLogin;

    @BindView( R.id.first_regist )
    Button FirstRegist;

    private UserInfoBean user;
    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );

        user  = BaseApplication.userSqliteDao.getUser();

        // finish() does not end onCreate, so the layout, permission request and receiver
        // registration below still run after the redirect, and the unregister in onDestroy always
        // has a matching registration.
        if (user != null){
            UiUtils.openActivity( FirstLoginActivity.this, MainActivity.class, null );
            FirstLoginActivity.this.finish();
        }

        setContentView(R.layout.activity_first_login);
        ButterKnife.bind( this );

        initView();

        //适配安卓6.0的运行时权限
        requestPermissions();

        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("user_online");

        registerReceiver(broadcastReceiver,intentFilter);

    }

    private void initView(){



    }


    BroadcastReceiver  broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter registers only user_online, and the action check ignores any other
            // action.
            if (intent.getAction().equals("user_online"))
                FirstLoginActivity.this.finish();

        }
    };


    /**
     * Both callbacks are empty, so the screen behaves the same whether permissions are granted or
     * denied.
     */
    @TargetApi( 23 )
    private void requestPermissions(){
        //运行时权限的处理
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary( this, new PermissionsResultAction(){

            @Override
            public void onGranted(){

            }

            @Override
            public void onDenied( String permission ){

            }
        } );

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(broadcastReceiver!=null)
        unregisterReceiver(broadcastReceiver);
    }


    @OnClick( { R.id.bt_first_login, R.id.first_regist } )
    public void onClick( View view ){
        // Neither branch finishes this activity; it stays on the back stack behind the opened
        // screen.
        switch( view.getId() ){
            case R.id.bt_first_login:
                UiUtils.openActivity( FirstLoginActivity.this, LoginActivity.class, null );
                break;
            case R.id.first_regist:
                UiUtils.openActivity( FirstLoginActivity.this, RegisterActivity.class, null );
                break;
        }
    }
}
