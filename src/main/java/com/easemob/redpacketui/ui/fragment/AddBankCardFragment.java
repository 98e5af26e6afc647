/*
 * Dialog fragment shown when a payment needs a bank card: it displays the amount, an optional
 * disabled balance row, and a row that opens RPBankCardActivity. newInstance packs the packet
 * info, pay info and tags into arguments. onCreate reads them back and takes its callback from the
 * target fragment, and onViewCreated fills the views, so the arguments and the target must be set
 * before the fragment is shown. When the card activity returns OK for request 1, the returned card
 * is copied into payInfo, handed to the callback with redPacketInfo, and the dialog closes.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.PayTypeInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketui.ColorRes;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

import java.util.ArrayList;

public class AddBankCardFragment extends BaseDialogFragment implements View.OnClickListener {

	/**
	 * 101 selects the transfer tip and 102 the red packet tip. The three-argument newInstance
	 * stores no from_tag, so getInt gives 0 and the layout's own tip text stays.
	 */
	private int fromTag = 0;
	private PayInfo payInfo;


	/**
	 * Any non-zero value shows the balance row, but greyed out, not clickable and without its
	 * arrow.
	 */
	private int showTag; // 0 hides the balance option

	private RedPacketInfo redPacketInfo;

	/**
	 * Taken from the target fragment in onCreate and told of the bound card in onActivityResult.
	 */
	private com.easemob.redpacketui.callback.AddBankCardCallback callback;
	
	public AddBankCardFragment() {}
	
	public static AddBankCardFragment newInstance(RedPacketInfo redPacketInfo,
												   PayInfo rpPayInfo, int showTag) {

		AddBankCardFragment fragment = new AddBankCardFragment();
		Bundle args = new Bundle();
		args.putParcelable("money_info", redPacketInfo);
		args.putParcelable("pay_info", rpPayInfo);
		args.putInt("show_tag", showTag);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Same as the other factory, but it also stores from_tag, which picks the tip text in
	 * initViews.
	 */
	public static AddBankCardFragment newInstance(RedPacketInfo redPacketInfo,
												   PayInfo rpPayInfo, int showTag, int fromTag) {
		AddBankCardFragment fragment = new AddBankCardFragment();
		Bundle args = new Bundle();
		args.putParcelable("money_info", redPacketInfo);
		args.putParcelable("pay_info", rpPayInfo);
		args.putInt("show_tag", showTag);
		args.putInt("from_tag", fromTag);
		fragment.setArguments(args);
		return fragment;
	}

	private void close(){
		dismiss();
	}
	
	private void initViews(View view){
		
		TextView tvMoney = (TextView) view.findViewById(IdRes3.tv_money);
		TextView tvCash = (TextView) view.findViewById(IdRes3.tv_balance);
		ImageView ivLogo = (ImageView) view.findViewById(IdRes3.iv_balance_icon);
		ImageView ivMore = (ImageView) view.findViewById(IdRes3.iv_balance_arrow);
		ImageButton ivBack = (ImageButton) view.findViewById(IdRes3.ib_close);
		View rlCash = view.findViewById(IdRes3.layout_balance);
		View llBankcard = view.findViewById(IdRes3.layout_bank_card);
		View tvLine = view.findViewById(IdRes3.view_line);

		ivBack.setOnClickListener(this);
		llBankcard.setOnClickListener(this);

		// When non-empty, redPacketAmount is parsed with Double.valueOf and passed through
		// formatMoney into money_amount_format; when empty, the layout's text is left alone.
		if(!TextUtils.isEmpty(redPacketInfo.redPacketAmount)){
			tvMoney.setText(String.format(getString(StringRes.money_amount_format), formatMoney(Double.valueOf(redPacketInfo.redPacketAmount))));
		}

		if(showTag == 0){
			tvLine.setVisibility(View.GONE);
			rlCash.setVisibility(View.GONE);
		}else{
			rlCash.setClickable(false);
			tvCash.setTextColor(getResources().getColor(ColorRes.balance_disabled_text));
			ivLogo.setImageResource(DrawableRes.balance_disabled_icon);
			ivMore.setVisibility(View.GONE);
			// The balance figure comes from payInfo.balance, so payInfo must be set whenever
			// showTag is non-zero.
			tvCash.setText(String.format(getResources().getString(StringRes.balance_format), formatMoney(payInfo.balance)));
		}

		TextView tvTip = view.findViewById(IdRes3.tv_tip);
		if (fromTag == 101) {
			tvTip.setText(StringRes.tip_transfer);
		} else if (fromTag == 102) {
			tvTip.setText(StringRes.tip_red_packet);
		}

	}

	@Override
	public IBasePresenter getPresenter() {
		// No presenter backs this dialog.
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the one used in onClick; a cancelled or other result leaves
		// payInfo untouched.
		if(resultCode == Activity.RESULT_OK && requestCode == 1){
			BankInfo bankInfo = data.getParcelableExtra("extra_bank_info");

			payInfo.billRef = bankInfo.billRef;
			payInfo.cardNo = bankInfo.cardNo;
			payInfo.bankName = bankInfo.bankName;
			payInfo.cardSuffix = bankInfo.cardSuffix;
			payInfo.IDNo = bankInfo.IDNo;
			payInfo.realName = bankInfo.realName;
			payInfo.phoneNo = bankInfo.phoneNo;
			// The card becomes the bound payment method with payType 1, the same value given to
			// the single list entry below.
			payInfo.isBindCard = true;
			payInfo.payType = 1;
			
			PayTypeInfo payTypeInfo = new PayTypeInfo();
			payTypeInfo.cardSuffix = bankInfo.cardSuffix;
			payTypeInfo.bankName = bankInfo.bankName;
			payTypeInfo.phoneNo = bankInfo.phoneNo;
			// The limits are fixed strings here, not values taken from the returned card.
			payTypeInfo.singleLimit = "200";
			payTypeInfo.singleDayLimit = "10000";
			payTypeInfo.jdAvailable = true;
			payTypeInfo.payType = 1;
			
			ArrayList<PayTypeInfo> list = new ArrayList<PayTypeInfo>();
			list.add(payTypeInfo);
			
			// Replaces any earlier list with a one-entry list. The callback is notified before
			// dismissing, so the caller receives the updated payInfo.
			payInfo.bankInfoList = list;
			callback.onBankCardAdded(redPacketInfo, payInfo);
			close();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both onAttach overloads store the context in the inherited context field, so it is set
		// whichever one the platform calls.
		context = activity;
	}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
		this.context = context;
    }

	@Override
	public void onClick(View v) {
		
		int id = v.getId();

		if(id == IdRes3.layout_bank_card){
			Intent it = new Intent(getActivity(), RPBankCardActivity.class);
			// The charge amount travels with the intent, and the result returns to
			// onActivityResult under request code 1.
			it.putExtra("bind_from_tag", 1);
			it.putExtra("extra_charge_amount", redPacketInfo.redPacketAmount);
			startActivityForResult(it, 1);
		}

		if(id == IdRes3.ib_close){
			close();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If the target fragment does not implement AddBankCardCallback, this cast fails and
			// is rethrown with a clearer message.
			callback = (com.easemob.redpacketui.callback.AddBankCardCallback) getTargetFragment();
		} catch (ClassCastException e){
			throw new ClassCastException("Calling Fragment must implement AddBankCardCallback");
		}

		// The keys match those written by newInstance; without arguments the fields keep their
		// defaults.
		if(getArguments() != null){
			redPacketInfo = getArguments().getParcelable("money_info");
			payInfo = getArguments().getParcelable("pay_info");
			showTag = getArguments().getInt("show_tag");
			fromTag = getArguments().getInt("from_tag");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework attaches the returned view itself.
		View view = inflater.inflate(LayoutRes.add_bank_card_dialog, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}
}
