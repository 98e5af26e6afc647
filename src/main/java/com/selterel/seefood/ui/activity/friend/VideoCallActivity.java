/*
 * Runs a one-to-one video call through the Hyphenate EMClient call manager and, while the call is
 * up, sells the order the other side pushes over a local broadcast. onCreate wires the views,
 * starts the ring or outgoing sound and arms a 50-second timeout. The call-state listener
 * registers the order receiver once the call is accepted. The receiver fetches a normal or custom
 * order, and showShopCart builds one bottom dialog whose window swaps between pre-inflated views:
 * cart, pay detail, password, add-friend and failure. The balance request behind rl_pay must
 * succeed before bt_comfirm, because its callback sets totoalCash, insufficient, mRemainMoney and
 * tem_pay. Amounts are kept in fen and divided by 100 only for display.
 */
package com.selterel.seefood.ui.activity.friend;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;
import com.hyphenate.util.EMLog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.config.CacheConfig;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.OrderPreType;
import com.selterel.seefood.modle.enumeration.type.PayType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.input.AddtionVideoUserParam;
import com.selterel.seefood.modle.present.input.AlipayParam;
import com.selterel.seefood.modle.present.input.BalancePayParam;
import com.selterel.seefood.modle.present.input.WxpaySignParam;
import com.selterel.seefood.modle.present.output.AlipayResult;
import com.selterel.seefood.modle.present.output.AlipaySignResult;
import com.selterel.seefood.modle.present.output.BonusResult;
import com.selterel.seefood.modle.present.output.CancelOrderParam;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.Goodslist;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.OrderGoods;
import com.selterel.seefood.modle.present.output.WxSignResult;
import com.selterel.seefood.modle.present.output.WxpaySignResult;
import com.selterel.seefood.net.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.map.PayFinishActivity;
import com.selterel.seefood.utils.APPayUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.MD5;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.superrtc.sdk.VideoView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 视频通话页面
 */
public class VideoCallActivity extends CallActivity implements View.OnClickListener {

	private static final int SDK_AUTH_FLAG = 2;
	/**
	 * Message code the Alipay worker thread in payZhiFuBao(String) puts in msg.what; mHandler
	 * reacts only to this code.
	 */
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * Created in onCreate and used after a disconnect to delay removing the listener and finishing
	 * by 200 ms.
	 */
	Handler uiHandler;
	private Button hangupBtn;
	private Button refuseBtn;
	private Button answerBtn;
	private ImageView muteImage;
	ImageView handsFreeImage;
	private LinearLayout voiceContronlLayout;
	private LinearLayout topContainer;
	private LinearLayout bottomContainer;
	private ImageView ivGuide;
	ProgressDialog progressDialog;

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				@SuppressWarnings("unchecked")
				Map<String, String> payResult = (Map<String, String>) msg.obj;
				String resultStatus = payResult.get("resultStatus");
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					pd.dismiss();
					// On success the open dialog jumps straight to the add-friend view. Unlike the
					// password path, no rebate is requested here.
					shopCartdialogWindow.setContentView(inflateVideoAddFriend);
				} else {
					// "8000"代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						// A pending result only shows a toast. The order, the dialog and pd are
						// left as they are.
						Toast.makeText(VideoCallActivity.this, "支付结果确认中",
								Toast.LENGTH_SHORT).show();
					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						pd.dismiss();
						// During a call the result page opens with success false; otherwise the
						// activity finishes and the main screen opens. The order is cancelled
						// either way.
						if (shopCartDialog != null) {
							// The calling flag is set true by payZhiFuBao(String) before the pay
							// task starts. It is cleared by a "start_video_stop" broadcast, so the
							// branch depends on whether the call ended while paying.
							if (CacheConfig.getInstance().isCalling()) {
								shopCartDialog.dismiss();
								Bundle bundle = new Bundle();
								// totoalCash is in fen and is concatenated as a double, so 2500
								// fen is sent as "2500.0".
								bundle.putString("sPopTotal", "" + totoalCash);
								bundle.putBoolean("success", false);
								bundle.putSerializable("user", user);
								bundle.putString("normalId", ordId);
								UiUtils.openActivity(VideoCallActivity.this, PayFinishActivity.class, bundle);
							} else {
								finish();
								UiUtils.openActivity(VideoCallActivity.this, MainActivity.class, null);
							}
						}
						// This runs even when no cart dialog exists. toCancelOrderReturn dismisses
						// the dialog only when the server answers with code 0.
						toCancelOrderReturn(ordId);
					}
				}
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Created in onCreate and shared by both Alipay steps. It is shown before the sign request and
	 * dismissed when that answers, and dismissed again in mHandler.
	 */
	ProgressDialog pd;

	RelativeLayout rootContainer;
	TextView callStateTextView;
	TextView nickTextView;
	Chronometer chronometer;
	TextView netwrokStatusVeiw;

	/**
	 * Set when the user presses answer on an incoming call. The ACCEPTED handler does not read it.
	 */
	boolean isAnswered;
	/**
	 * Becomes true inside the first ACCEPTED UI runnable. It gates the one-time call setup and the
	 * pause and resume of video in onUserLeaveHint and onResume.
	 */
	boolean isInCalling;
	private boolean isMuteState;
	boolean isHandsfreeState;
	private LocalBroadcastManager localBroadcastManager;
	/**
	 * Set only by the hang-up button; no shown method reads it.
	 */
	boolean endCallTriggerByMe = false;
	/**
	 * Loop condition of the startMonitor thread; stopMonitor clears it so the loop ends after its
	 * current sleep.
	 */
	boolean monitor = true;
	/**
	 * Read on the camera thread by BrightnessDataProcess to decide whether frames go to the
	 * recorder, and checked in onDestroy to stop recording.
	 */
	boolean isRecording = false;
	TextView monitorTextView;
	EMCallManager.EMVideoCallHelper callHelper;
	/**
	 * Holds this activity so frame callbacks can reach isRecording and callHelper. onCreate hands
	 * it to the call manager as the camera data processor.
	 */
	BrightnessDataProcess dataProcessor = new BrightnessDataProcess(this);

	/**
	 * Codes stored in tem_pay. bt_comfirm compares tem_pay with the literals 0, 1 and 2, so these
	 * three values must stay as they are.
	 */
	private final int xianguobi = 0x00000;
	private final int zhifubao = 0x00001;
	private final int weixin = 0x00002;
	/**
	 * The chosen pay option. It starts at the xianguobi option (0) and is changed by the radio
	 * group, by the weixin and Alipay rows, and by the balance callback, which sets 2 when the
	 * balance falls short.
	 */
	int tem_pay = 0;
	private RelativeLayout comingBtnContainer;
	private RelativeLayout rl_pay;
	ImageView iv_dota_xianguobi;
	ImageView iv_dota_zhifubao;
	ImageView iv_dota_weixin;
	LinearLayout llXianguobiZhifu;
	private LinearLayout llZhifubaoZhifu;
	private LinearLayout llWeixinZhifu;
	TextView tv_fresh_fruit_goldens;
	private TextView tvFreshFruitGolden;
	private ReceivingWayType receivingWay = ReceivingWayType.toTheHome;// 配送类型
	private String distribution_time = "";// 配送时间
	private View inflateShopCart;
	private View inflatePassword;
	private View inflateVideoPassword;
	private RecyclerView rvShopPoupowDetail;
	/**
	 * Delivery slots, indexed by the digit that follows the date in the order's delivery time.
	 */
	String[] str_dex = new String[] { "9:00-12:00", "12:00-18:00", "18:00-20:00" };
	private Button bt_comfirm;
	private boolean isCheck = false;
	View inflateVideoAddFriend;
	/**
	 * Id of the last order the receiver acted on. Because it starts empty, the first broadcast
	 * with a non-empty id always passes.
	 */
	String isFirst = "";
	private Button btComfirmPassword;
	private View inflateVideoPayFailue;
	View inflateShopPayDetail;
	AlertDialog shopCartDialog;
	Window shopCartdialogWindow;
	/**
	 * Set by the balance callback when the balance is non-zero but below totoalCash. It switches
	 * bt_comfirm from full payment to the mixed path.
	 */
	boolean insufficient = false;
	LinearLayout llRemainingSum;
	LinearLayout llRemainingSumNoraml;
	/**
	 * Shortfall in fen, the absolute value of balance minus total. For example, a balance of 1000
	 * and a total of 2500 give 1500.
	 */
	double mRemainMoney; // 余额
	TextView tvRemainMoney; // 余额
	/**
	 * Whether the balance is applied in the mixed path. Clicking the xianguobi row after a
	 * successful balance request flips it.
	 */
	boolean isSelected = true;
	/**
	 * Balance in fen parsed from the toGetCurrency answer. Zero blocks the password path and
	 * forces the normal layout.
	 */
	double userCash;
	ConstomOrderResult m_constomOrderResult;
	NormalOrderResult myNormalOrderResult;
	TextView tv_should_order_cash;
	/**
	 * Order total in fen, computed only in the balance callback. showShopCart renders it before
	 * that request, so its label first shows the previous value, 0 on the first order.
	 */
	double totoalCash = 0;
	String ordId;
	String ordType;
	CheckBox cbAddFriend;
	private GridPasswordView gpv_recharge;
	/**
	 * Updated on every keystroke by the GridPasswordView listener. It is MD5-hashed before it is
	 * sent.
	 */
	String comfirmPassword;
	List<OrderGoods> orderGoods;
	/**
	 * Built at the end of onCreate and passed to a ProgressSubscriber when rl_pay is clicked.
	 */
	private SubscriberOnNextListener<CountResult> countResultSubscriberOnNextListener;
	String ordCustomId; // 定制精品水果订单id
	/**
	 * Payable fee of the custom order. It becomes both the total and the payable amount of the
	 * cart, and the balance callback uses it as totoalCash.
	 */
	String cneedpayFee;
	private String userCurrency;
	private Button toggleVideoBtn;
	UserInfoBean user;
	UserSqliteDao userSqliteDao;
	/**
	 * Registered with LocalBroadcastManager only when a call is accepted, so orders pushed before
	 * that are not received. It handles an order-start action and a stop action.
	 */
	BroadcastReceiver videoBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("start_video_broadcast".equals(intent.getAction())) {
				// ordId and ordType are overwritten even when the broadcast is then ignored as a
				// duplicate.
				ordId = intent.getStringExtra("ordId");
				ordType = intent.getStringExtra("ordType");
				// isFirst keeps the last handled order id, so a repeated broadcast is ignored.
				if (!(TextUtils.isEmpty(ordId) || TextUtils.isEmpty(ordType) || ordId.equals(isFirst))) {
					isFirst = ordId;
					// Custom and normal orders are fetched differently. An ordType matching
					// neither is remembered in isFirst but fetches nothing.
					if (ordType.equals(OrderPreType.customOrder.toString())) {
						toGetCustomVideoOrder(ordId);
					} else if (ordType.equals(OrderPreType.nomalOrder.toString())) {
						togetVideoOrder(ordId);
					}
				}
			}
			if ("start_video_stop".equals(intent.getAction())) {
				// Clears the calling flag that the failed-Alipay branch in mHandler reads, and
				// closes the cart without cancelling the order.
				CacheConfig.getInstance().setCalling(false);
				if (shopCartDialog != null) {
					shopCartDialog.dismiss();
				}
			}
		}
	};

	/**
	 * Sizes the given view to the whole display. On API 17 and above getRealSize includes the
	 * system bar area; older devices fall back to getSize.
	 */
	private void getGuideView(ImageView guideView) {
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		Point realSize = new Point();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			display.getRealSize(realSize);
		} else {
			display.getSize(realSize);
		}
		int imgWidth = realSize.x;
		int imgHeigh = realSize.y;
		ViewGroup.LayoutParams layoutParams = guideView.getLayoutParams();
		layoutParams.height = imgHeigh;
		layoutParams.width = imgWidth;
		guideView.setLayoutParams(layoutParams);
	}

	/**
	 * Returns true only the first time after the "isfirsts" preferences are created, because it
	 * writes false on that call. Calling it twice in a row therefore yields true, then false.
	 */
	final boolean isFirstLogin() {
		boolean result;
		SharedPreferences sharedPreferences = getSharedPreferences("isfirsts", MODE_PRIVATE);
		boolean isFirststart = sharedPreferences.getBoolean("firststarts", true);
		if (isFirststart) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("firststarts", false);
			editor.commit();
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Asks the server to sign a weixin payment for the order, then hands the signed data to the
	 * pay helper. The progress dialog is local to this call and is closed on any answer.
	 */
	private void payWeiXin(String money, String orderCode, final String payType) {// 微信支付
		final ProgressDialog p = new ProgressDialog(VideoCallActivity.this);
		p.setCanceledOnTouchOutside(false);
		p.setMessage("支付验证中...");
		p.show();
		UiUtils.showLog("timestamp:" + CommonUtils.getTimestamp());
		WxpaySignParam param = new WxpaySignParam();
		param.setOrdCode(orderCode);
		param.setBody("示例商行");
		// For a user id of 42 and pay type weixin, this yields {"userId":
		// 42,"sourceType":"normalPay" ,"payType":"weixin"}, with the id unquoted.
		param.setAttach("{\"userId\": " + user.getUserId() + ",\"sourceType\":\"normalPay\" ,\"payType\":\"" + payType + "\"}");
		param.setTotalFee("" + money);
		HttpUtils.getInstance().toWeiXinPay(param, new Subscriber<WxSignResult>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				p.dismiss();
				e.printStackTrace();
			}

			@Override
			public void onNext(WxSignResult result) {
				p.dismiss();
				// A null result or a non-zero code ends the flow silently, with the dialog already
				// closed.
				if (result == null || result.getCode() != 0) {
					return;
				}
				// The sign result carries the fields of WxpaySignResult, which the pay helper takes.
				final WxpaySignResult payData = new Gson().fromJson(new Gson().toJsonTree(result),
						WxpaySignResult.class);
				// 开启微信支付
				APPayUtils.getInstance(VideoCallActivity.this).pay(payData);
			}
		});
	}

	/**
	 * 跳转至支付宝支付
	 * @param payType alipay / alipayAndCoin
	 */
	private void payZhiFuBao(String money, String orderCode, String payType) {
		// First step of the Alipay flow: the server signs the order, and on code 0 the signed body
		// goes to the one-argument overload, which runs the pay task.
		pd.show();
		AlipayParam alipayParam = new AlipayParam();
		alipayParam.setBody("示例商行");
		alipayParam.setFen("" + money);
		alipayParam.setOrderCode(orderCode);
		// Same hand-built JSON as the weixin attach, so the server sees the user and the pay type
		// with the payment result.
		alipayParam.setPassbackParams("{\"userId\": " + user.getUserId() + ",\"sourceType\":\"normalPay\" ,\"payType\":\"" + payType + "\"}");
		alipayParam.setSubject("支付宝支付");
		HttpUtils.getInstance().toAlipaySign(alipayParam, new Subscriber<AlipayResult>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				pd.dismiss();
				e.printStackTrace();
			}

			@Override
			public void onNext(AlipayResult alipayResult) {
				pd.dismiss();
				if (alipayResult == null) {
					return;
				}
				if (alipayResult.getCode() == 0) {
					String signPayInfoString = alipayResult.getBody();
					payZhiFuBao(signPayInfoString);
				} else {
					// A failed signature only shows the server message. The pay detail view stays
					// open for another attempt.
					UiUtils.showToast(alipayResult.getMessage());
				}
			}
		});
	}

	/**
	 * Makes the whole row of each option clickable by forwarding the click to its radio button.
	 * The group listener then turns the checked id into a tem_pay code.
	 */
	private void selectRadiouGroup(RadioGroup pay_group, @SuppressLint("UseSwitchCompatOrMaterialCode") final RadioButton rb_xianguobi,
									@SuppressLint("UseSwitchCompatOrMaterialCode") final RadioButton rb_weixin,
									final RadioButton rb_zhifubao, RelativeLayout RlXianguobi,
									final LinearLayout llWeixinPay, final LinearLayout llZhifubaoPay) {
		RlXianguobi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rb_xianguobi.setChecked(true);
			}
		});
		llWeixinPay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rb_weixin.setChecked(true);
			}
		});
		llZhifubaoPay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rb_zhifubao.setChecked(true);
			}
		});

		// Fires only when the checked button changes, so clicking an already-checked option leaves
		// tem_pay as the other rows may have set it.
		pay_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.rb_xianguobi:
						tem_pay = xianguobi;
						break;
					case R.id.rb_weixin:
						tem_pay = weixin;
						break;
					case R.id.rb_zhifubao:
						tem_pay = zhifubao;
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * 显示购物车
	 */
	final void showShopCart(List<OrderGoods> list, NormalOrderResult mGoodsBeans) {
		// The delivery address is a JSON string. A missing key throws JSONException, which leaves
		// that field and the ones after it null and shows them as empty text.
		String nDeliveryAddress = mGoodsBeans.getNdeliveryAddress();
		String deliveryName = null;
		String deliveryMobile = null;
		String deliveryAddress = null;
		if (!TextUtils.isEmpty(nDeliveryAddress)) {
			try {
				JSONObject deliveryAddressObj = new JSONObject(nDeliveryAddress);
				deliveryName = deliveryAddressObj.getString("deliveryName");
				deliveryMobile = deliveryAddressObj.getString("deliveryMobile");
				deliveryAddress = deliveryAddressObj.getString("deliveryAddress");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		String storeName = mGoodsBeans.getStoreName();
		String nreceivingWay = mGoodsBeans.getNreceivingWay();
		// The second element of the split must exist. It is a digit from 0 to 2 selecting a slot,
		// so "1" shows 12:00-18:00, and any other value leaves the slot text empty.
		String[] timeArray = CommonUtils.splitSpace(mGoodsBeans.getNdeliveryTime());
		String date = timeArray[0];
		String timeFrequency = timeArray[1];
		String distributionTime = "";
		if (timeFrequency.equals("0")) {
			distributionTime = str_dex[0];
		} else if (timeFrequency.equals("1")) {
			distributionTime = str_dex[1];
		} else if (timeFrequency.equals("2")) {
			distributionTime = str_dex[2];
		}
		// Every order builds a new non-cancelable dialog and re-inflates all five views. Later
		// clicks swap these views into the same window instead of opening new dialogs.
		shopCartDialog = new AlertDialog.Builder(VideoCallActivity.this).create();
		shopCartDialog.setCancelable(false);
		shopCartDialog.show();
		shopCartdialogWindow = shopCartDialog.getWindow();
		inflateShopCart = LayoutInflater.from(this).inflate(R.layout.dialog_shoppingcat_popupwindow_detaill, null);
		inflateShopPayDetail = LayoutInflater.from(this).inflate(R.layout.layout_insufficient, null);
		inflateVideoPassword = LayoutInflater.from(this).inflate(R.layout.layout_video_password, null);
		inflateVideoAddFriend = LayoutInflater.from(this).inflate(R.layout.layout_video_add_friend, null);
		inflateVideoPayFailue = LayoutInflater.from(this).inflate(R.layout.layout_video_pay_failue, null);
		// The cart view shows first. The other views are only bound here and appear through
		// onClick, mHandler and the balance callback.
		shopCartdialogWindow.setContentView(inflateShopCart);
		shopCartdialogWindow.setGravity(Gravity.BOTTOM);
		shopCartdialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		// A dim of zero keeps the video behind the bottom sheet fully visible.
		shopCartdialogWindow.setDimAmount(0f);
		// 设置窗口大小
		WindowManager.LayoutParams attributes = shopCartdialogWindow.getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		shopCartdialogWindow.setAttributes(attributes);
		rl_pay = (RelativeLayout) this.inflateShopCart.findViewById(R.id.rl_pay);
		TextView tvSelectedCount = (TextView) this.inflateShopCart.findViewById(R.id.tv_select_count);
		rvShopPoupowDetail = (RecyclerView) this.inflateShopCart.findViewById(R.id.rv_shop_poupow_detail);
		TextView tvTotalFee = (TextView) this.inflateShopCart.findViewById(R.id.tv_total_fee);
		RelativeLayout rlCancel = (RelativeLayout) this.inflateShopCart.findViewById(R.id.rl_cancel_dialog);
		RelativeLayout rlCancelButtom = (RelativeLayout) this.inflateShopCart.findViewById(R.id.bottom_cancel_order);
		rvShopPoupowDetail.setLayoutManager(new LinearLayoutManager(this));
		rvShopPoupowDetail.setAdapter(new PouPowShopDetailAdapter(VideoCallActivity.this, list, VideoCallActivity.this));
		rlCancel.setOnClickListener(this);
		rlCancelButtom.setOnClickListener(this);
		RelativeLayout rl_distribution = (RelativeLayout) this.inflateShopPayDetail.findViewById(R.id.rl_distribution);
		bt_comfirm = (Button) this.inflateShopPayDetail.findViewById(R.id.bt_comfirm);
		RadioGroup payGroup = (RadioGroup) this.inflateShopPayDetail.findViewById(R.id.pay_group);
		LinearLayout llAddress = (LinearLayout) this.inflateShopPayDetail.findViewById(R.id.ll_address);
		RadioButton rdXianguobi = (RadioButton) this.inflateShopPayDetail.findViewById(R.id.rb_xianguobi);
		RadioButton rdWeixin = (RadioButton) this.inflateShopPayDetail.findViewById(R.id.rb_weixin);
		RadioButton rdZhifubao = (RadioButton) this.inflateShopPayDetail.findViewById(R.id.rb_zhifubao);
		RelativeLayout llXianguobi = (RelativeLayout) this.inflateShopPayDetail.findViewById(R.id.ll_xianguobi);
		LinearLayout llDistributionInfo = (LinearLayout) this.inflateShopPayDetail.findViewById(2131755198);
		// Its click id is matched by the numeric case in onClick, which cancels the order like the
		// other cancel buttons.
		RelativeLayout rlClose = (RelativeLayout) this.inflateShopPayDetail.findViewById(2131755809);
		RelativeLayout rlBack = (RelativeLayout) this.inflateShopPayDetail.findViewById(R.id.rl_back);
		LinearLayout llWeixinPayConting = (LinearLayout) this.inflateShopPayDetail.findViewById(2131755573);
		LinearLayout llZhifubaoPayConting = (LinearLayout) this.inflateShopPayDetail.findViewById(2131755574);
		TextView tvStoreNamePayDetail = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_store_name_dailog);
		TextView tvReceivingWay = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_receiving_way);
		TextView tvDistributionTime = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_distribution_time);
		tv_should_order_cash = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_should_order_cash);
		TextView tvPayableCash = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_zhifu_cash);
		TextView tvCoupon = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_coupon);
		TextView tvRecivingName = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_reciving_name);
		TextView tvRecivingMobile = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_reciving_mobile);
		TextView tvRecivingAddress = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_reciving_address);
		tvFreshFruitGolden = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_fresh_fruit_golden);
		llRemainingSum = (LinearLayout) this.inflateShopPayDetail.findViewById(R.id.ll_payment_time);
		llRemainingSumNoraml = (LinearLayout) this.inflateShopPayDetail.findViewById(R.id.ll_payment_time_normal);
		tvRemainMoney = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_remaining_sum);
		llXianguobiZhifu = (LinearLayout) this.inflateShopPayDetail.findViewById(R.id.ll_xianguobi_paydetail);
		llWeixinZhifu = (LinearLayout) this.inflateShopPayDetail.findViewById(R.id.ll_weixin_paydetail);
		llZhifubaoZhifu = (LinearLayout) this.inflateShopPayDetail.findViewById(R.id.ll_zhifubao_paydetail);
		iv_dota_xianguobi = (ImageView) this.inflateShopPayDetail.findViewById(R.id.iv_dota_xianguobi);
		iv_dota_weixin = (ImageView) this.inflateShopPayDetail.findViewById(R.id.iv_dota_weixin);
		iv_dota_zhifubao = (ImageView) this.inflateShopPayDetail.findViewById(R.id.iv_dota_zhifubao);
		TextView tvDeliveryAddress = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_delivery_fee);
		tv_fresh_fruit_goldens = (TextView) this.inflateShopPayDetail.findViewById(R.id.tv_max_golden);
		String nDeliveryFee = mGoodsBeans.getnDeliveryFee();
		double deliveryFeeFen = CommonUtils.strToDoble(nDeliveryFee);
		// The fee is in fen, so "500" is shown as ¥5.0.
		tvDeliveryAddress.setText("¥" + (deliveryFeeFen / 100));
		// These rows set tem_pay directly and swap the two dot images, independently of the radio
		// group.
		llWeixinZhifu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tem_pay = weixin;
				iv_dota_weixin.setImageResource(R.drawable.orange_cirlcle_selected_bg);
				iv_dota_zhifubao.setImageResource(R.drawable.white_cirlcle_bg);
			}
		});
		llZhifubaoZhifu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tem_pay = zhifubao;
				iv_dota_zhifubao.setImageResource(R.drawable.orange_cirlcle_selected_bg);
				iv_dota_weixin.setImageResource(R.drawable.white_cirlcle_bg);
			}
		});
		rlClose.setOnClickListener(this);
		rlBack.setOnClickListener(this);
		tvStoreNamePayDetail.setText(storeName);
		if (!TextUtils.isEmpty(nreceivingWay)) {
			// valueOf throws for a string that is not an enum name. That escapes this method and
			// is caught by both fetch callbacks, which then show an expired-order toast.
			tvReceivingWay.setText(ReceivingWayType.valueOf(nreceivingWay).getDisplayTag());
			// Picking up at the store or the warehouse hides the address, distribution-info and
			// time rows.
			if (nreceivingWay.equals(ReceivingWayType.toTheStore.toString())) {
				llAddress.setVisibility(View.GONE);// 无地址
				llDistributionInfo.setVisibility(View.GONE);
				rl_distribution.setVisibility(View.GONE);// 无配送时间
			}
			if (nreceivingWay.equals(ReceivingWayType.toTheWarehouse.toString())) {
				llDistributionInfo.setVisibility(View.GONE);
				llAddress.setVisibility(View.GONE);// 无地址
				rl_distribution.setVisibility(View.GONE);// 无配送时间
			}
		}
		tvDistributionTime.setText(date + " " + distributionTime);
		String nPayableAmount = mGoodsBeans.getNpayableAmount();
		String couponFee = mGoodsBeans.getCouponFee();
		String nTotalFee = mGoodsBeans.getNtotalFee();
		String totalfee = CommonUtils.toCalculateYuan(nTotalFee);
		CommonUtils.toCalculateYuan(nPayableAmount);
		double couponFeeFen = CommonUtils.strToDoble(couponFee);
		tvCoupon.setText("¥" + (couponFeeFen / 100));
		tv_should_order_cash.setText("¥" + totoalCash / 100);
		tvPayableCash.setText("¥" + totalfee);
		// The payable line and the footer total both show the order's total fee. The delivery fee
		// is shown separately above.
		tvTotalFee.setText("¥" + totalfee);
		tvRecivingName.setText(deliveryName);
		tvRecivingMobile.setText(deliveryMobile);
		tvRecivingAddress.setText(deliveryAddress);
		// Reads the balance cached in the local user record; the balance request later refreshes
		// it.
		userCurrency = user.getUserCurrency();
		String cashYuan = CommonUtils.toCalculateYuan(userCurrency);
		tvFreshFruitGolden.setText("鲜果币支付(" + cashYuan + ")");
		btComfirmPassword = (Button) this.inflateVideoPassword.findViewById(R.id.bt_comfirm_password);
		gpv_recharge = (GridPasswordView) this.inflateVideoPassword.findViewById(R.id.gpv_recharge);
		RelativeLayout rlShopCart = (RelativeLayout) this.inflateVideoPassword.findViewById(R.id.rl_shopCart);
		RelativeLayout rlCancelOrder = (RelativeLayout) this.inflateVideoPassword.findViewById(R.id.rl_cancel_order);
		// Binds the radio group after the pay-detail views exist. The rows passed in are the
		// numerically looked-up containers.
		selectRadiouGroup(payGroup, rdXianguobi, rdWeixin, rdZhifubao, llXianguobi, llWeixinPayConting, llZhifubaoPayConting);
		gpv_recharge.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
			@Override
			public void onTextChanged(String text) {
				VideoCallActivity.this.comfirmPassword = text;
			}

			@Override
			public void onInputFinish(String text) {

			}
		});
		rl_pay.setOnClickListener(this);
		bt_comfirm.setOnClickListener(this);
		btComfirmPassword.setOnClickListener(this);
		rlShopCart.setOnClickListener(this);
		// ordType must already be set; both fetch callbacks set it before calling this method, so
		// the add-friend texts match the order kind.
		cbAddFriend = (CheckBox) this.inflateVideoAddFriend.findViewById(R.id.cb_add_friend);
		Button btnConfirm = (Button) this.inflateVideoAddFriend.findViewById(R.id.bt_confirm_add_friend);
		tvReturnXgb = (TextView) this.inflateVideoAddFriend.findViewById(R.id.tv_return_xgb);
		if (ordType.equals(OrderPreType.nomalOrder.toString())) {
			cbAddFriend.setText("添加导购为好友");
			tvSelectedCount.setText("已选商品");
		} else if (ordType.equals(OrderPreType.customOrder.toString())) { // 鲜果师
			cbAddFriend.setText("添加鲜果师为好友");
			tvSelectedCount.setText("已选套餐");
		}
		cbAddFriend.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
		rlCancelOrder.setOnClickListener(this);
		// 失败界面
		Button btComfirm = (Button) this.inflateVideoPayFailue.findViewById(R.id.bt_comfirm_failue);
		btComfirm.setOnClickListener(this);
	}

	/**
	 * 取消订单，并请求已经支付的金额
	 * @param ordId 订单id
	 */
	final void toCancelOrderReturn(String ordId) {
		// The type passed is always the normal one, whatever ordType holds. The method is reached
		// from the normal-order cancel path and from a failed Alipay payment.
		OrderPreType orderPreType = OrderPreType.nomalOrder;
		HttpUtils.getInstance().toCancelOrderReturn(ordId, orderPreType, new Subscriber<CountResult>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
			}

			@Override
			public void onNext(CountResult countResult) {
				// The cart closes only on code 0. Errors are only logged, and the dialog stays
				// open.
				if (countResult.getCode() == 0 && shopCartDialog != null) {
					shopCartDialog.dismiss();
				}
			}
		});
	}

	/**
	 * 取消订单
	 */
	private void toCancelOrlder() {
		// Cancels the current order by id and type. A normal order then also calls
		// toCancelOrderReturn, which closes the dialog on success; a custom order closes it at
		// once.
		progressDialog.show();
		CancelOrderParam mI_cancelOrderParam = new CancelOrderParam();
		mI_cancelOrderParam.setOrderId(ordId);
		mI_cancelOrderParam.setOrderType(ordType);
		HttpUtils.getInstance().toCancelOrkder(mI_cancelOrderParam, new Subscriber<CountResult>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				progressDialog.dismiss();
				e.printStackTrace();
			}

			@Override
			public void onNext(CountResult countResult) {
				progressDialog.dismiss();
				if (countResult.getCode() == 0) {
					if (ordType.equals(OrderPreType.nomalOrder.toString())) {
						toCancelOrderReturn(ordId);
					} else {
						shopCartDialog.dismiss();
					}
				}
			}
		});
	}

	/**
	 * 请求定制精品水果订单详情
	 * @param id 订单id
	 */
	final void toGetCustomVideoOrder(String id) {
		// Fetches a custom order and turns it into the goods list and NormalOrderResult that
		// showShopCart expects. An empty combo list throws inside the try and ends in the expired
		// toast.
		progressDialog.show();
		HttpUtils.getInstance().toGetCustomVideoOrder(id, new Subscriber<ConstomOrderResult>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				progressDialog.dismiss();
				e.printStackTrace();
			}

			@Override
			public void onNext(ConstomOrderResult constomOrderResult) {
				progressDialog.dismiss();
				try {
					m_constomOrderResult = constomOrderResult;
					ordCustomId = constomOrderResult.getOrdCustomId();
					cneedpayFee = constomOrderResult.getCneedpayFee();
					// ordType is forced to the custom value, so later clicks take the custom
					// branches even if the broadcast named the order differently.
					ordType = OrderPreType.customOrder.toString();
					// The cart shows the goods of the first combo, priced by the order's payable fee.
					List<Goodslist> goodslist = constomOrderResult.getComboList().get(0).getGoodslist();
					orderGoods = new ArrayList<>();
					for (Goodslist good : goodslist) {
						OrderGoods order = new OrderGoods();
						order.setAmount(good.getAmount());
						order.setBarcodeId(good.getBarcodeId());
						order.setBaseUnit(good.getBaseUnit());
						order.setGoodsId(good.getComboGoodsId());
						order.setGoodsCount(good.getGoodsCount());
						order.setGoodsName(good.getGoodsName());
						order.setGoodsPrice(good.getGoodsPrice());
						order.setGoodsUnit(good.getGoodsUnit());
						orderGoods.add(order);
					}
					// Only the fields showShopCart reads are copied. The delivery fee and coupon
					// stay unset, and myNormalOrderResult is not touched, which is why the amount
					// helpers serve only normal orders.
					NormalOrderResult normalOrderResult = new NormalOrderResult();
					normalOrderResult.setBuyUserId(constomOrderResult.getBuyUserId());
					normalOrderResult.setNreceivingWay(constomOrderResult.getCreceivingWay());
					normalOrderResult.setNtotalFee(cneedpayFee);
					normalOrderResult.setNdeliveryTime(constomOrderResult.getCdeliveryTime());
					normalOrderResult.setNdeliveryAddress(constomOrderResult.getCdeliveryAddress());
					normalOrderResult.setStoreName(constomOrderResult.getStoreName());
					normalOrderResult.setNpayableAmount(cneedpayFee);
					showShopCart(orderGoods, normalOrderResult);
				} catch (Exception e) {
					e.printStackTrace();
					UiUtils.showToast("您的视频订单已过期");
				}
			}
		});
	}

	/**
	 * 视频监测普通订单
	 * @param customOrderCode 普通精品水果订单id
	 */
	final void togetVideoOrder(String customOrderCode) {
		// Fetches a normal order and shows it. ordId is replaced by the server's normal order id,
		// which the cancel paths then use.
		progressDialog.show();
		HttpUtils.getInstance().toGetNormalOrder(customOrderCode, new Subscriber<NormalOrderResult>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				progressDialog.dismiss();
				e.printStackTrace();
			}

			@Override
			public void onNext(NormalOrderResult normalOrderResult) {
				progressDialog.dismiss();
				try {
					myNormalOrderResult = normalOrderResult;
					ordId = myNormalOrderResult.getOrdNormalId();
					ordType = OrderPreType.nomalOrder.toString();
					orderGoods = myNormalOrderResult.getOrderGoods();
					showShopCart(orderGoods, myNormalOrderResult);
				} catch (Exception e) {
					e.printStackTrace();
					UiUtils.showToast("您的订单已过期");
				}
			}
		});
	}

	/**
	 * Maps call-manager states to screen changes. Every UI change is wrapped in runOnUiThread, so
	 * the listener can be invoked from any thread.
	 */
	void addCallStateListener() {
		callStateListener = new EMCallStateChangeListener() {

			@Override
			public void onCallStateChanged(CallState callState, final CallError error) {
				switch (callState) {

					case CONNECTING: // 正在连接对方
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								callStateTextView.setText(R.string.Are_connected_to_each_other);
							}

						});
						break;
					case CONNECTED: // 双方已经建立连接
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								callStateTextView.setText(R.string.have_connected_with);
							}

						});
						break;

					case ACCEPTED: // 电话接通成功
						// Cancels the 50-second timeout armed in onCreate, so an answered call is
						// not hung up.
						handler.removeCallbacks(timeoutHangup);
						// Orders the guide pushes during the call arrive from now on.
						registVideoBroadCast();
						if (!isInCalling) {
							runOnUiThread(new Runnable() {
								public void run() {
									try {
										callStateTextView.setVisibility(View.INVISIBLE);
										if (soundPool != null)
											soundPool.stop(streamID);
										topContainer.setVisibility(View.VISIBLE);
										bottomContainer.setVisibility(View.VISIBLE);
										oppositeSurface.setSource(username);
										openSpeakerOn();
										chronometer.setVisibility(View.VISIBLE);
										// Resetting the base to the current elapsed time makes the
										// chronometer start from zero.
										chronometer.setBase(SystemClock.elapsedRealtime());
										// 开启计时器
										chronometer.start();
										isHandsfreeState = true;
										handsFreeImage.setImageResource(R.drawable.em_icon_speaker_on);
										isInCalling = true;
										callDruationText = "";
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						}
						break;
					case DISCONNECTED: // 电话断了
						handler.removeCallbacks(timeoutHangup);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								chronometer.stop();
								// The shown elapsed time is kept as the call duration before the
								// screen closes.
								callDruationText = chronometer.getText().toString();
								String s1 = getResources().getString(R.string.Refused);
								String s2 = getResources().getString(R.string.The_other_party_refused_to_accept);
								String s3 = getResources().getString(R.string.Connection_failure);
								String s4 = getResources().getString(R.string.The_other_party_is_not_online);
								String s5 = getResources().getString(R.string.The_other_is_on_the_phone_please);
								String s6 = getResources().getString(R.string.The_other_party_did_not_answer_new);
								String s9 = getResources().getString(R.string.did_not_answer);
								String s10 = getResources().getString(R.string.Did_not_answer_new);
								// Each error picks a callingState and a message. With no error and
								// no local refusal, the state is NORMAL.
								if (error == CallError.REJECTED) {
									callingState = CallingState.BEREFUSED;
									callStateTextView.setText(s2);
								} else if (error == CallError.ERROR_TRANSPORT) {
									callStateTextView.setText(s3);
								} else if (error == CallError.ERROR_UNAVAILABLE) {
									callingState = CallingState.OFFLINE;
									callStateTextView.setText(s4);
								} else if (error == CallError.ERROR_BUSY) {
									callingState = CallingState.BUSY;
									callStateTextView.setText(s5);
									callStateTextView.setVisibility(View.VISIBLE);
								} else if (error == CallError.ERROR_NORESPONSE) {
									callingState = CallingState.NORESPONSE;
									callStateTextView.setText(s6);
									callStateTextView.setVisibility(View.VISIBLE);
								} else if (error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED) {
									callingState = CallingState.VERSION_NOT_SAME;
									callStateTextView.setText(s10);
								} else if (error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
									callingState = CallingState.VERSION_NOT_SAME;
									callStateTextView.setText(s9);
								} else if (isRefused) {
									callingState = CallingState.BEREFUSED;
									callStateTextView.setText(s1);
									callStateTextView.setVisibility(View.VISIBLE);
								} else {
									callingState = CallingState.NORMAL;
								}
								// The 200 ms delay lets the final message show before the listener
								// is removed and the activity closes.
								uiHandler.postDelayed(new Runnable() {
									@Override
									public void run() {
										removeCallStateListener();
										finish();
									}
								}, 200);
							}
						});
						break;
					case NETWORK_UNSTABLE:
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								netwrokStatusVeiw.setVisibility(View.VISIBLE);
								// The NO_DATA error gets its own text; other causes show the
								// generic unstable notice.
								if (error == CallError.ERROR_NO_DATA) {
									netwrokStatusVeiw.setText(R.string.no_call_data);
								} else {
									netwrokStatusVeiw.setText(R.string.network_unstable);
								}
							}
						});
						break;
					case NETWORK_NORMAL:
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								netwrokStatusVeiw.setVisibility(View.INVISIBLE);
							}
						});
						break;
					default:
						break;
				}
			}
		};
		// Registered once from onCreate and removed only from the DISCONNECTED path.
		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}

	TextView tvReturnXgb;

	/**
	 * Adds the payable amount and the delivery fee of the normal order, each truncated to int
	 * first. For example, "1999.6" and "500" give 1999 + 500 = 2499. It reads myNormalOrderResult,
	 * so callers check that the order is normal.
	 */
	public int getDistributsionAddPayAmount() {
		String nPayableAmount = myNormalOrderResult.getnPayableAmount();
		String nDeliveryFee = myNormalOrderResult.getnDeliveryFee();
		double d_nPayableAmount = CommonUtils.strToDoble(nPayableAmount);
		double d_nDeliveryFee = CommonUtils.strToDoble(nDeliveryFee);
		int payableAmount = (int) d_nPayableAmount;
		int deliveryPrice = (int) d_nDeliveryFee;
		int AddPayAmount = payableAmount + deliveryPrice;
		return AddPayAmount;
	}

	@Override
	public void onBackPressed() {
		// Captures the elapsed call time before the base class handles back.
		callDruationText = chronometer.getText().toString();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The code is handled by the inherited handler. Disabling the button blocks a second
			// tap while that runs.
			case R.id.btn_refuse_call:
				isRefused = true;
				refuseBtn.setEnabled(false);
				handler.sendEmptyMessage(3);
				break;
			case R.id.btn_answer_call:
				EMLog.d("CallActivity", "btn_answer_call clicked");
				answerBtn.setEnabled(false);
				// Answering switches to the speaker, stops the ring, and reveals the local preview
				// and the in-call controls.
				openSpeakerOn();
				if (ringtone != null)
					ringtone.stop();
				callStateTextView.setText("answering...");
				handler.sendEmptyMessage(2);
				handsFreeImage.setImageResource(R.drawable.em_icon_speaker_on);
				isAnswered = true;
				isHandsfreeState = true;
				comingBtnContainer.setVisibility(View.INVISIBLE);
				hangupBtn.setVisibility(View.VISIBLE);
				voiceContronlLayout.setVisibility(View.VISIBLE);
				localSurface.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_hangup_call:
				hangupBtn.setEnabled(false);
				chronometer.stop();
				endCallTriggerByMe = true;
				callStateTextView.setText(getResources().getString(R.string.hanging_up));
				if (isRecording) {
					callHelper.stopVideoRecord();
				}
				// This goes out through Context.sendBroadcast, not the local manager, so
				// videoBroadcastReceiver in this activity does not get it.
				Intent intent = new Intent();
				intent.setAction("start_video_broadcast");
				sendBroadcast(intent);
				handler.sendEmptyMessage(4);
				break;

			case R.id.iv_mute:
				if (isMuteState) {
					// 静音状态
					muteImage.setImageResource(R.drawable.em_icon_mute_normal);
					try {
						EMClient.getInstance().callManager().resumeVoiceTransfer();
					} catch (HyphenateException e) {
						e.printStackTrace();
					}
					isMuteState = false;
				} else {
					muteImage.setImageResource(R.drawable.em_icon_mute_on);
					try {
						EMClient.getInstance().callManager().pauseVoiceTransfer();
					} catch (HyphenateException e) {
						e.printStackTrace();
					}
					isMuteState = true;
				}
				break;
			case R.id.iv_handsfree:
				if (isHandsfreeState) {
					// 开启免提状态
					handsFreeImage.setImageResource(R.drawable.em_icon_speaker_normal);
					closeSpeakerOn();
					isHandsfreeState = false;
				} else {
					handsFreeImage.setImageResource(R.drawable.em_icon_speaker_on);
					openSpeakerOn();
					isHandsfreeState = true;
				}
				break;
			case R.id.root_layout:
				// Tapping the video toggles both bars only in a normal call; after an error the
				// layout stays.
				if (callingState == CallingState.NORMAL) {
					if (bottomContainer.getVisibility() == View.VISIBLE) {
						bottomContainer.setVisibility(View.GONE);
						topContainer.setVisibility(View.GONE);
						oppositeSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
					} else {
						bottomContainer.setVisibility(View.VISIBLE);
						topContainer.setVisibility(View.VISIBLE);
						oppositeSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
					}
				}
				break;
			case R.id.monitor:
				handler.sendEmptyMessage(6);
				break;
			case R.id.snapshot: {
				// 截屏
				DateFormat dateFormat = DateFormat.getDateTimeInstance();
				Date date = new Date();
				// The file name comes from the locale's date-time format and is written at the
				// external storage root.
				final String st = Environment.getExternalStorageDirectory() + "/" + dateFormat.format(date) + ".jpg";
				EMClient.getInstance().callManager().getVideoCallHelper().takePicture(st);
				VideoCallActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(VideoCallActivity.this, getResources().getString(R.string.Saved_to) + st, Toast.LENGTH_LONG).show();
					}
				});
				break;
			}
			case R.id.rl_pay:
				if (shopCartdialogWindow != null) {
					// A successful answer runs countResultSubscriberOnNextListener, which computes
					// the totals and shows the pay detail view.
					HttpUtils.getInstance().toGetCurrency(user.getUserId(),
							new ProgressSubscriber<CountResult>(countResultSubscriberOnNextListener, this));
				}
				break;
			case R.id.bt_comfirm: {
				if (shopCartdialogWindow != null && shopCartDialog != null) {
					// Without a shortfall, the xianguobi option leads to the password view, while
					// Alipay and weixin charge the full normal-order amount. Custom orders have no
					// branch here for those two options.
					if (!insufficient) {
						if (tem_pay == 0) { // 鲜果币支付
							if (userCash != 0) {// 有鲜果币
								final AlertDialog createDialog = shopCartDialog;
								// Removing these flags lets the dialog take focus so the keyboard
								// can open for the password grid.
								createDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
										WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
								createDialog.getWindow().setSoftInputMode(
										WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

								shopCartdialogWindow.setContentView(inflateVideoPassword);
							} else { //鲜果币不足
								UiUtils.showToast("鲜果币不足");
							}
						} else if (tem_pay == 1) { //支付宝支付
							if (!ordType.equals(OrderPreType.customOrder.toString())
									&& ordType.equals(OrderPreType.nomalOrder.toString())) {
								String ordNormalCode = myNormalOrderResult.getOrdNormalCode();
								payZhiFuBao("" + getDistributsionAddPayAmount(), ordNormalCode, PayType.alipay.toString());
							}

						} else if (tem_pay == 2) { // 微信支付
							if (!ordType.equals(OrderPreType.customOrder.toString())
									&& ordType.equals(OrderPreType.nomalOrder.toString())) {
								int nPayableAmount = getDistributsionAddPayAmount();
								String ordNormalCode = myNormalOrderResult.getOrdNormalCode();
								// The amount and the calling flag are stored in CacheConfig before
								// the weixin request, for use after the payment returns.
								CacheConfig.getInstance().setOrderCash("" + nPayableAmount);
								CacheConfig.getInstance().setCalling(true);
								payWeiXin("" + nPayableAmount, ordNormalCode, PayType.weixin.toString());
							}

						}
					} else if (ordType.equals(OrderPreType.nomalOrder.toString())) {
						// With a balance of 1000 and a total of 2500, the shortfall of 1500 is
						// charged with the mixed pay type. Deselecting the balance charges the
						// full 2500 with the plain type instead.
						if (isSelected) { // 余额支付
							int mRemainMoneyInt = (int) mRemainMoney;
							if (tem_pay == 1) {
								String ordNormalCode = myNormalOrderResult.getOrdNormalCode();
								payZhiFuBao("" + mRemainMoneyInt, ordNormalCode, PayType.alipayAndCoin.toString());
							} else if (tem_pay == 2) {
								String ordNormalCode = myNormalOrderResult.getOrdNormalCode();
								CacheConfig.getInstance().setCalling(true);
								// The cached value is the double text, for example "1500.0", while
								// the request gets the truncated int text "1500".
								CacheConfig.getInstance().setOrderCash("" + mRemainMoney);
								payWeiXin("" + mRemainMoneyInt, ordNormalCode, PayType.weixinAndCoin.toString());
							}
						} else {
							int nPayableAmount = getDistributsionAddPayAmount();
							if (tem_pay == 1) {
								String ordNormalCode = myNormalOrderResult.getOrdNormalCode();
								payZhiFuBao("" + nPayableAmount, ordNormalCode, PayType.alipay.toString());
							} else if (tem_pay == 2) {
								CacheConfig.getInstance().setOrderCash("" + nPayableAmount);
								CacheConfig.getInstance().setCalling(true);
								String ordNormalCode = myNormalOrderResult.getOrdNormalCode();
								payWeiXin("" + nPayableAmount, ordNormalCode, PayType.weixin.toString());
							}
						}
					}
				}
			}
			break;
			case R.id.bt_comfirm_password:
				if (shopCartDialog != null) {
					OrderPreType customOrder = OrderPreType.customOrder;
					OrderPreType nomalOrder = OrderPreType.nomalOrder;
					String result = customOrder.toString();
					String toString = nomalOrder.toString();
					// The empty check comes first, so the keyboard stays open while the user still
					// has to type.
					if (TextUtils.isEmpty(comfirmPassword)) {
						UiUtils.showToast("请输入密码！");
						return;
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					if (imm != null) {
						imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
					}
					// Custom orders pay with the custom order id and the current user id. Normal
					// orders pay through toXGBPay with the buyer id taken from the order.
					if (ordType.equals(result)) {
						if (TextUtils.isEmpty(ordCustomId)) {
							UiUtils.showToast("定制订单id为null");
							return;
						}
						BalancePayParam balancePayParam = new BalancePayParam();
						balancePayParam.setOrderId(ordCustomId);
						balancePayParam.setPassword(MD5.md5(comfirmPassword));
						balancePayParam.setUserId(user.getUserId());
						progressDialog.setMessage("加载中...");
						progressDialog.show();
						HttpUtils.getInstance().toPayCustomOrder(balancePayParam, new Subscriber<CountResult>() {
							@Override
							public void onCompleted() {
							}

							@Override
							public void onError(Throwable e) {
								progressDialog.dismiss();
								// Errors show the failure view, whose button returns to the pay
								// detail.
								shopCartDialog.setContentView(inflateVideoPayFailue);
							}

							@Override
							public void onNext(CountResult countResult) {
								progressDialog.dismiss();
								try {
									if (countResult.getCode() == 0) {
										shopCartDialog.setContentView(inflateVideoAddFriend);
									} else {
										shopCartDialog.setContentView(inflateVideoPayFailue);
									}
								} catch (Exception e) {
									e.printStackTrace();
									shopCartDialog.setContentView(inflateVideoPayFailue);
								}
							}
						});
					} else if (ordType.equals(toString)) {
						BalancePayParam balancePayParam = new BalancePayParam();
						balancePayParam.setUserId(myNormalOrderResult.getBuyUserId());
						balancePayParam.setOrderId(myNormalOrderResult.getOrdNormalId());
						balancePayParam.setPassword(MD5.md5(comfirmPassword));
						progressDialog.setMessage("加载中...");
						progressDialog.show();
						HttpUtils.getInstance().toXGBPay(balancePayParam, new Subscriber<CountResult>() {
							@Override
							public void onCompleted() {
							}

							@Override
							public void onError(Throwable e) {
								progressDialog.dismiss();
								UiUtils.showToast("支付失败");
							}

							@Override
							public void onNext(final CountResult countResult) {
								// A non-zero code shows the server message and stops. On success a
								// rebate request follows, and its answer decides what is shown
								// next.
								if (countResult.getCode() != 0) {
									progressDialog.dismiss();
									UiUtils.showToast(countResult.getMessage());
									return;
								}
								// Without both a user and an order, no rebate is asked for.
								if (user == null || myNormalOrderResult == null) {
									progressDialog.dismiss();
									return;
								}
								HttpUtils.getInstance().toBonusResult(user.getUserId(), myNormalOrderResult.getOrdNormalId(), new Subscriber<BonusResult>() {
									@Override
									public void onCompleted() {
									}

									@Override
									public void onError(Throwable e) {
										progressDialog.dismiss();
										e.printStackTrace();
									}

									@Override
									public void onNext(BonusResult bonusResult) {
										progressDialog.dismiss();
										if (bonusResult.getCode() != 0) {
											UiUtils.showToast(bonusResult.getMessage());
											return;
										}
										if (shopCartDialog != null) {
											shopCartdialogWindow.setContentView(inflateVideoAddFriend);
											// Only on the first call is the add-friend guide shown over a dimmed window.
											if (isFirstLogin()) {
												final RelativeLayout rlGuide = (RelativeLayout) shopCartDialog.findViewById(R.id.alphalayout);
												cbAddFriend.setVisibility(View.VISIBLE);
												rlGuide.setVisibility(View.VISIBLE);
												WindowManager.LayoutParams lp = getWindow().getAttributes();
												lp.alpha = 0.6f;
												getWindow().setAttributes(lp);
												rlGuide.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														rlGuide.setVisibility(View.GONE);
													}
												});
											}
											// An empty bonus clears the text left over from an
											// earlier order.
											if (TextUtils.isEmpty(bonusResult.getBonus())) {
												tvReturnXgb.setText("");
											} else {
												tvReturnXgb.setText("本次视频购物获得" + bonusResult.getBonus() + "个鲜果币的返利");
											}
										}
										// The saved balance is the one the payment answered with.
										user.setUserCurrency(countResult.getCount());
										userSqliteDao.updateAppUser(user);
									}
								});
							}
						});
					}

				}
				break;
			// Closes the cart without cancelling the order on the server.
			case R.id.rl_cancel_dialog:
				if (shopCartDialog != null) {
					shopCartDialog.dismiss();
				}
				break;
			case R.id.bottom_cancel_order:
				if (shopCartDialog != null) {
					if (!TextUtils.isEmpty(ordId) && !TextUtils.isEmpty(ordType)) {
						toCancelOrlder();
					}
				}
				break;
			// Numeric id of the close view looked up in showShopCart. It cancels like the other
			// cancel buttons.
			case 2131755809:
				if (shopCartDialog != null) {
					if (!TextUtils.isEmpty(ordId) && !TextUtils.isEmpty(ordType)) {
						toCancelOrlder();
					}
				}
				break;
			case R.id.rl_back:
				if (shopCartDialog != null) {
					// These cases move between the pre-inflated views: back to the cart, or from
					// the password view back to the pay detail.
					shopCartDialog.setContentView(inflateShopCart);
				}
				break;
			case R.id.rl_shopCart:
				if (shopCartDialog != null) {
					shopCartDialog.setContentView(inflateShopPayDetail);
				}
				break;
			case R.id.cb_add_friend:
				if (shopCartDialog != null) {
					// isCheck and the box are kept in step by hand. Each click flips isCheck and
					// sets the box to it.
					if (isCheck) {
						isCheck = false;
						cbAddFriend.setChecked(isCheck);
					} else {
						isCheck = true;
						cbAddFriend.setChecked(isCheck);
					}
				}
				break;
			case R.id.bt_comfirm_failue: { // 支付失败，返回支付详情
				if (shopCartDialog != null) {
					shopCartDialog.setContentView(inflateShopPayDetail);
				}
			}
			break;
			case R.id.rl_cancel_order: // 取消订单
				if (shopCartDialog != null) {
					if (!TextUtils.isEmpty(ordId) && !TextUtils.isEmpty(ordType)) {
						toCancelOrlder();
					}
				}
				break;
			case R.id.bt_confirm_add_friend: { // 确定添加为好友，并关闭弹窗
				if (shopCartDialog != null) {
					if (isCheck) {
						// 添加好友
						if (!TextUtils.isEmpty(username) && user != null) {
							// Every "s" is removed from the call username to form the sales id, so
							// "s1024" becomes "1024".
							String replace = username.replace("s", "");
							AddtionVideoUserParam addtionVideoUserParam = new AddtionVideoUserParam();
							addtionVideoUserParam.setSalesId(replace);
							addtionVideoUserParam.setUserId(user.getUserId());
							final ProgressAlertDialog progressAlertDialog = new ProgressAlertDialog(VideoCallActivity.this);
							progressAlertDialog.show();
							// Custom orders add the other party through toAddXGSUser and normal
							// orders through toAddGuideUser. Both close the cart once the server
							// answers, whatever its code.
							if (ordType.equals("customOrder")) {
								HttpUtils.getInstance().toAddXGSUser(addtionVideoUserParam, new Subscriber<CountResult>() {
									@Override
									public void onCompleted() {
									}

									@Override
									public void onError(Throwable e) {
										progressAlertDialog.dismiss();
										e.printStackTrace();
									}

									@Override
									public void onNext(CountResult countResult) {
										progressAlertDialog.dismiss();
										shopCartDialog.dismiss();
									}
								});
							} else if (ordType.equals("nomalOrder")) {
								HttpUtils.getInstance().toAddGuideUser(addtionVideoUserParam, new Subscriber<CountResult>() {
									@Override
									public void onCompleted() {
									}

									@Override
									public void onError(Throwable e) {
										progressAlertDialog.dismiss();
										e.printStackTrace();
									}

									@Override
									public void onNext(CountResult countResult) {
										progressAlertDialog.dismiss();
										UiUtils.showToast("添加成功");
										shopCartDialog.dismiss();
									}
								});
							}
						}
					} else {
						// Confirming with the box unchecked only closes the dialog.
						shopCartDialog.dismiss();
					}
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * 摄像头数据回调，录制时转交给录制助手
	 */
	static class BrightnessDataProcess implements EMCallManager.EMCameraDataProcessor {

		/**
		 * Static, so it holds the activity only through this explicit field. It is set once in the
		 * constructor.
		 */
		VideoCallActivity _activity;
		byte yDelta = 0;

		BrightnessDataProcess(VideoCallActivity activity) {
			_activity = activity;
		}

		@Override
		public synchronized void onProcessData(byte[] data, Camera camera, int width, int height, int rotateAngle) {
			// Shift the luma plane by yDelta and clamp it to the video range 16..235
			for (int i = 0; i < width * height; i++) {
				// Masking with 0xff reads the byte as 0 to 255 before yDelta, a signed byte, is
				// added. For example, 230 + 10 = 240 is clamped to 235, and 20 - 10 = 10 is raised
				// to 16.
				int y = (data[i] & 0xff) + yDelta;
				data[i] = (byte) Math.min(235, Math.max(16, y));
			}
			// Frames reach the recorder only after the brightness shift, so recordings include it.
			if (_activity.isRecording) {
				_activity.callHelper.processPreviewData(data, width, height, camera,
						rotateAngle);
			}
		}

		/**
		 * Synchronized with onProcessData, so a new delta never changes part of a frame.
		 */
		synchronized void setYDelta(byte delta) {
			yDelta = delta;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Fetched before anything can return early, because onDestroy unregisters through it even
		// when the activity finishes at once.
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		super.onCreate(savedInstanceState);
		// A recreated activity is closed rather than rebuilt; the call is not restored from saved
		// state.
		if (savedInstanceState != null) {
			finish();
			return;
		}
		pd = new ProgressDialog(this);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage("支付验证中...");
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.em_activity_video_call);
		userSqliteDao = BaseApplication.userSqliteDao;
		user = userSqliteDao.getUser();
		// Marks a video call as running. onDestroy clears it.
		BaseHelper.getInstance().isVideoCalling = true;

		callType = 1;
		// These flags let the call screen wake the device and appear over the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		uiHandler = new Handler();
		callStateTextView = (TextView) findViewById(R.id.tv_call_state);
		comingBtnContainer = (RelativeLayout) findViewById(R.id.ll_coming_call);
		rootContainer = (RelativeLayout) findViewById(R.id.root_layout);
		refuseBtn = (Button) findViewById(R.id.btn_refuse_call);
		answerBtn = (Button) findViewById(R.id.btn_answer_call);
		hangupBtn = (Button) findViewById(R.id.btn_hangup_call);
		muteImage = (ImageView) findViewById(R.id.iv_mute);
		handsFreeImage = (ImageView) findViewById(R.id.iv_handsfree);
		callStateTextView = (TextView) findViewById(R.id.tv_call_state);
		nickTextView = (TextView) findViewById(R.id.tv_nick);
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		voiceContronlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
		RelativeLayout switchCameraLayout = (RelativeLayout) findViewById(R.id.rl_switch_camera);
		topContainer = (LinearLayout) findViewById(R.id.ll_top_container);
		bottomContainer = (LinearLayout) findViewById(R.id.ll_bottom_container);
		monitorTextView = (TextView) findViewById(R.id.tv_monitor);
		netwrokStatusVeiw = (TextView) findViewById(R.id.tv_network_status);
		Button monitorButton = (Button) findViewById(R.id.monitor);
		Button snapshotButton = (Button) findViewById(R.id.snapshot);
		SeekBar deltaSeekBar = (SeekBar) findViewById(R.id.seekBar);

		refuseBtn.setOnClickListener(this);
		answerBtn.setOnClickListener(this);
		hangupBtn.setOnClickListener(this);
		muteImage.setOnClickListener(this);
		handsFreeImage.setOnClickListener(this);
		rootContainer.setOnClickListener(this);
		monitorButton.setOnClickListener(this);
		snapshotButton.setOnClickListener(this);
		deltaSeekBar.setOnSeekBarChangeListener(new YDeltaSeekBarListener(this));
		msgid = UUID.randomUUID().toString();
		isInComingCall = getIntent().getBooleanExtra("isComingCall", false);
		username = getIntent().getStringExtra("username");

		// username must be present in the intent. Containing "s" selects the service nickname
		// text.
		boolean nickTextViewText = username.contains("s");
		String nickTextViewTexts = "";
		if (nickTextViewText) {
			nickTextViewTexts = "水果熟了为你服务";
		} else {
			nickTextViewTexts = "";
		}
		nickTextView.setText(nickTextViewTexts);
		localSurface = (EMLocalSurfaceView) findViewById(R.id.local_surface);
		localSurface.setZOrderMediaOverlay(true);
		localSurface.setZOrderOnTop(true);
		localSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
		oppositeSurface = (EMOppositeSurfaceView) findViewById(R.id.opposite_surface);
		oppositeSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
		addCallStateListener();
		// SoundPool.load returns before the sound is ready. The outgoing tone is started 300 ms
		// later, and its stream id goes to streamID, which ACCEPTED uses to stop it.
		if (!isInComingCall) { // outgoing call
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
			outgoing = soundPool.load(this, R.raw.em_outgoing, 1);
			comingBtnContainer.setVisibility(View.INVISIBLE);
			hangupBtn.setVisibility(View.VISIBLE);
			@SuppressLint("StringFormatInvalid") String st = getResources().getString(R.string.Are_connected_to_each_other);
			callStateTextView.setText(st);

			EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface);
			handler.sendEmptyMessage(0);

			handler.postDelayed(new Runnable() {
				public void run() {
					streamID = playMakeCallSounds();
				}
			}, 300);

		} else { // incoming call
			// An incoming call that is already idle or disconnected in the SDK has nothing to
			// answer, so the screen closes.
			if ((EMClient.getInstance().callManager().getCallState() == EMCallStateChangeListener.CallState.IDLE)
					|| (EMClient.getInstance().callManager().getCallState() == EMCallStateChangeListener.CallState.DISCONNECTED)) { // 电话已经断了
				finish();
				return;
			}
			voiceContronlLayout.setVisibility(View.INVISIBLE);
			localSurface.setVisibility(View.INVISIBLE);
			Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			// The ringtone plays through the speaker in ringtone mode until answer stops it.
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			ringtone = RingtoneManager.getRingtone(this, ringUri);
			ringtone.play();
			EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface);
		}

		handler.removeCallbacks(timeoutHangup);
		// Arms the 50-second no-answer timeout; ACCEPTED and DISCONNECTED remove it.
		handler.postDelayed(timeoutHangup, 50 * 1000);

		callHelper = EMClient.getInstance().callManager().getVideoCallHelper();
		// From here on, every camera frame passes through dataProcessor before it is sent.
		EMClient.getInstance().callManager().setCameraDataProcessor(dataProcessor);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在加载您的视频订单信息");
		// Handles the balance answer. On success it refreshes the cached balance, computes the
		// totals and shortfall, and shows the pay detail.
		countResultSubscriberOnNextListener = new SubscriberOnNextListener<CountResult>() {
			@Override
			public void onNext(CountResult countResult) {
				UiUtils.showLog(countResult.toString());
				if (countResult.getCode() == 0) {
					// The coins toggle is wired only on success, and this branch also sets the totals it reads.
					llXianguobiZhifu.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Deselected shows the payable amount plus the delivery fee; selected the shortfall.
							if (isSelected) {
								iv_dota_xianguobi.setImageResource(R.mipmap.xianguobi_no_select_selected);
								isSelected = false;
								double l_pay = totoalCash;
								tvRemainMoney.setText(Html.fromHtml("(剩余<font color='#ea5728'>￥" + (l_pay / 100.0d) + "</font>)"));
								return;
							}
							isSelected = true;
							iv_dota_xianguobi.setImageResource(R.mipmap.xianguobi_select_selected);
							tvRemainMoney.setText(Html.fromHtml("(剩余<font color='#ea5728'>￥" + (mRemainMoney / 100.0d) + "</font>)"));
						}
					});
					// The fresh balance is saved to the local user record, so showShopCart shows
					// it for the next order.
					final String countCoin = countResult.getCount();
					user.setUserCurrency(countCoin);
					userSqliteDao.updateAppUser(user);
					userCash = CommonUtils.strToDoble(countCoin);
					// A custom order uses cneedpayFee. A normal order adds its payable amount and
					// delivery fee, so 2000 + 500 gives 2500, shown as ¥25.0.
					if (OrderPreType.customOrder.toString().equals(ordType)) {
						totoalCash = CommonUtils.strToDoble(cneedpayFee);
					} else {
						totoalCash = CommonUtils.strToDoble(myNormalOrderResult.getnPayableAmount())
								+ CommonUtils.strToDoble(myNormalOrderResult.getnDeliveryFee());
					}
					tv_should_order_cash.setText("¥" + (totoalCash / 100.0d));
					tv_fresh_fruit_goldens.setText("鲜果币支付(¥" + (userCash / 100.0d) + ")");
					// Negative when the coins can't cover the order; a zero balance takes the normal layout.
					double remain = userCash - totoalCash;
					if (userCash != 0.0d && remain < 0.0d) {
						// With a shortfall, weixin (2) is preselected for the remainder and the
						// remaining-sum layout replaces the normal one.
						tem_pay = 2;
						insufficient = true;
						mRemainMoney = Math.abs(remain);
						llRemainingSum.setVisibility(View.VISIBLE);
						llRemainingSumNoraml.setVisibility(View.GONE);
						tvRemainMoney.setText(Html.fromHtml("(剩余<font color='#ea5728'>￥" + CommonUtils.toCalculateYuan(mRemainMoney + "") + "</font>)"));
					} else {
						// Otherwise the xianguobi option is chosen. This includes a zero balance,
						// which bt_comfirm then rejects with a toast.
						tem_pay = 0;
						insufficient = false;
						llRemainingSum.setVisibility(View.GONE);
						llRemainingSumNoraml.setVisibility(View.VISIBLE);
					}
					shopCartdialogWindow.setContentView(inflateShopPayDetail);
					return;
				}
				// A failed request shows the server message and leaves the current view in place.
				UiUtils.showToast(countResult.getMessage());
			}
		};
	}

	@Override
	protected void onDestroy() {
		BaseHelper.getInstance().isVideoCalling = false;
		// Stops the resolution polling thread and any recording before the renderers are released.
		stopMonitor();
		if (isRecording) {
			callHelper.stopVideoRecord();
			isRecording = false;
		}
		if (localSurface != null) {
			// The renderers are disposed and the fields cleared so the surfaces are released
			// exactly once.
			localSurface.getRenderer().dispose();
			localSurface = null;
		}
		if (oppositeSurface != null) {
			oppositeSurface.getRenderer().dispose();
			oppositeSurface = null;
		}
		if (videoBroadcastReceiver != null) localBroadcastManager.unregisterReceiver(videoBroadcastReceiver);
		// Closes the cart so its window does not outlive the activity.
		if (shopCartDialog != null) shopCartDialog.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Another start of this activity can close the cart by passing dismissShopCart as true.
		boolean isDismiss = intent.getBooleanExtra("dismissShopCart", false);
		if (isDismiss == true && shopCartDialog != null) {
			shopCartDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes sending video only if it was paused while a call was running.
		if (isInCalling) {
			try {
				EMClient.getInstance().callManager().resumeVideoTransfer();
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();

		// Pauses sending video when the user leaves for another task, and only during a running
		// call.
		if (isInCalling) {
			try {
				EMClient.getInstance().callManager().pauseVideoTransfer();
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * PayTask.payV2 blocks, so it runs on a new thread, and its result map is posted to mHandler
	 * as SDK_PAY_FLAG. The calling and video flags are set before the pay task starts.
	 */
	public void payZhiFuBao(final String NormalGoodsPayableAmount) {
		CacheConfig.getInstance().setCalling(true);
		CacheConfig.getInstance().setVideo(true);
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(VideoCallActivity.this);
				Map<String, String> result = alipay.payV2(NormalGoodsPayableAmount, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Subscribes the order receiver to the start and stop actions on the local manager only.
	 * System-wide broadcasts never reach it.
	 */
	public void registVideoBroadCast() {
		UiUtils.showLog("开启视频服务");
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("start_video_broadcast");
		intentFilter.addAction("start_video_stop");
		localBroadcastManager.registerReceiver(videoBroadcastReceiver, intentFilter);
	}

	void removeCallStateListener() {
		// Stops state callbacks for this screen; it is called just before finishing after a
		// disconnect.
		EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
	}

	/**
	 * Starts a thread named CallMonitor that posts the current video size to monitorTextView every
	 * 1.5 s until stopMonitor runs.
	 */
	void startMonitor() {
		monitor = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (monitor) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							monitorTextView.setText(callHelper.getVideoWidth() + "x" + callHelper.getVideoHeight());
						}
					});
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}, "CallMonitor").start();
	}

	void stopMonitor() {
		// The monitor thread notices this flag only between sleeps, so one more update can still
		// appear.
		monitor = false;
	}
}
