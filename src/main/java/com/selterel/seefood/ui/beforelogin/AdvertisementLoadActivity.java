/*
 * Splash screen that goes full screen with the navigation bar hidden, then decides where the user
 * goes next. With no stored user it opens GuideActivity at once; otherwise it shows the
 * advertisement layout and asks the marketing service for start-page adverts. A result with a
 * non-empty list is put in a bundle under "ADVERTISEMENT" and passed to AdvertisementActivity. A
 * null result, an empty list or a request error leads to GuideActivity instead, and in each case
 * this screen then finishes itself.
 */
package com.selterel.seefood.ui.beforelogin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.AdvitiseLoactionType;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.net.api.MarketingCenter.MarketingCenterHttpUtils;
import com.selterel.seefood.ui.MySuperAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

public class AdvertisementLoadActivity extends MySuperAppCompatActivity{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts a window feature request before any content is set, so this has to
        // run ahead of the setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏显示
        View decorView = getWindow().getDecorView();
        // Hiding the navigation bar as well as the status bar gives the splash the whole screen.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        if (user==null){
            // With no stored user the screen only redirects, so no layout is inflated and no
            // advert request is made.
            openGuideActivity();
            finish();
        }else{
            setContentView(R.layout.seefood_layout_advertisement);
            AdvitiseLoactionType loactionType=AdvitiseLoactionType.startPage;
            // The advert location is sent as the enum constant's string form, so the start-page
            // ads are the ones requested.
            MarketingCenterHttpUtils.getInstance().toGetAdvertiseInfosResult(loactionType.toString(),new Observer<AdvertiseInfosResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request still moves on to the guide, so the user is never left on
                    // the splash.
                    openGuideActivity();
                    finish();
                }

                @Override
                public void onNext(AdvertiseInfosResult result) {
                    if(null !=result){
                        if(!CommonUtils.isListEmpty(result.getArray())){
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("ADVERTISEMENT",result);
                            UiUtils.openActivity(AdvertisementLoadActivity.this,AdvertisementActivity.class,bundle);
                            overridePendingTransition(0,0);
                        }else{
                            openGuideActivity();
                        }
                    }else{
                        openGuideActivity();
                    }
                    // Runs after every branch above, so the splash is removed whether it opened
                    // the advert screen or the guide.
                    finish();
                }
            });
        }
    }

    /**
     * 打开启动页面
     * */
    final void openGuideActivity(){
        // No extras are passed, and the zero transition below matches the one used for the advert
        // screen.
        UiUtils.openActivity(this, GuideActivity.class, null);
        overridePendingTransition(0, 0);
    }
}
