/*
 * Shows a web page in a WebView. The address is read from the launching Intent under the URL key,
 * JavaScript is switched on, and the page is loaded. The title, view and click setup hooks are
 * left empty.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

/*
* 外链地址
* */
public class ExternalLinkActivity extends MyBaseAppCompatActivity {
    /**
     * Extra key under which callers put the address to open.
     */
    public static final String URL="url";
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.web_external_link)
    WebView webExternalLink;
    @Override
    protected int returnRelayout() {
        // Layout handed to the base class for this screen; it must contain every id that the view
        // binding requires.
        return R.layout.activity_extrenal_link;
    }

    @Override
    protected void initData(Intent intent) {
       String url= intent.getStringExtra(URL);
        // Enabled before loadUrl so scripts already run on the first page loaded.
        webExternalLink.getSettings().setJavaScriptEnabled(true);
        webExternalLink.loadUrl(url);
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initOnclick() {

    }
}
