package com.selterel.seefood.ui.beforelogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EasyUtils;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.BaseActivity;
import com.selterel.seefood.ui.MainActivity;

/**
 * Shows the splash for at least sleepTime ms. A logged-in user's chat data is loaded first and the
 * screen opens MainActivity; otherwise it opens LoginActivity.
 */
public class SplashActivity extends BaseActivity {

	/**
	 * Minimum splash duration in ms. The 1500 ms fade-in ends within it.
	 */
	private static final int sleepTime = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_splash);
		super.onCreate(savedInstanceState);

		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.splash_root);
		TextView versionText = (TextView) findViewById(R.id.tv_version);

		versionText.setText(getVersion());

		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setDuration(1500);
		rootLayout.startAnimation(animation);
	}

	/**
	 * get sdk version
	 */
	private String getVersion() {
		EMClient.getInstance();
		String Version = "3.3.7";
		return Version;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on a worker thread because the loads and sleeps block. finish() and startActivity
		// are called from this thread.
		new Thread(new Runnable() {
			public void run() {
				if (BaseHelper.getInstance().isLoggedIn()) {
					// auto login mode, make sure all group and conversation is loaded before enter the main screen
					long start = System.currentTimeMillis();
					EMClient.getInstance().chatManager().loadAllConversations();
					EMClient.getInstance().groupManager().loadAllGroups();

					long costTime = System.currentTimeMillis() - start;
					//wait
					if (sleepTime - costTime > 0) {
						try {
							Thread.sleep(sleepTime - costTime);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					EasyUtils.getTopActivityName(EMClient.getInstance().getContext());
					startActivity(new Intent(SplashActivity.this, MainActivity.class));
					finish();
				} else {
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
					}
					Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			}
		}).start();
	}
}
