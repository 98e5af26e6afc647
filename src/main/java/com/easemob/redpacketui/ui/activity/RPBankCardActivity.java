/*
 * Runs the bank-card binding flow. parseIntent reads an entry mode, a charge amount and a bank
 * list from the intent, and initViews passes all three to BindCardFragment and fills the title
 * bar. The same entry mode chooses both the screen title and the cancel prompt, so getTitleText
 * and getDialogMessage must stay in step. The back key is routed by a step value that fragments
 * set through setStep. At step 0 back pops fragments or asks before leaving, at step 2 it hands
 * control to the set-password fragment, and at step 1 it does nothing.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.netstatus.NetworkStatus.NetStatusListener;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.ui.fragment.BindCardFragment;
import com.easemob.redpacketui.ui.fragment.HintDialogFragment;
import com.easemob.redpacketui.ui.fragment.LoadingCallback;
import com.easemob.redpacketui.ui.fragment.SetPayPasswordFragment;
import com.easemob.redpacketui.widget.RPTitleBar;

import java.util.ArrayList;

public class RPBankCardActivity extends RPBaseActivity implements LoadingCallback {

    private RPTitleBar titleBar;
    /**
     * Passed unchanged to BindCardFragment; it stays null when the intent has no such extra.
     */
    private String chargeAmount;
    private ArrayList<BankInfo> bankList;
    /**
     * step is 0 until a fragment calls setStep. bindFrom falls back to 1 when the extra is
     * missing, and any value outside 1 to 9 takes the default branch of both switch methods.
     */
    private int step = 0, bindFrom = 1;

    @Override
    protected void parseIntent(Bundle savedInstanceState) {
        bindFrom = getIntent().getIntExtra("bind_from_tag", 1);
        chargeAmount = getIntent().getStringExtra("extra_charge_amount");
        bankList = getIntent().getParcelableArrayListExtra("extra_bank_list_info");
    }

    @Override
    protected void onNetStatusChanged(NetStatusListener observable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_bank_card;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (RPTitleBar) findViewById(R.id.rp_bank_card_title_bar);

        // The subtitle is shown only for a non-empty owner name, which is put into the
        // name_bank_card format string.
        if(TextUtils.isEmpty(RPPreferenceManager.getInstance().getOwnerName())) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            String title = String.format(getString(R.string.name_bank_card), RPPreferenceManager.getInstance().getOwnerName());
            titleBar.setSubTitle(title);
        }
        // This must run after titleBar is found, because setTitle uses it directly.
        setTitle(getTitleText());

        titleBar.setLeftLayoutClickListener(new AddBankCardCallback(this));
        // The fragment is added without a back-stack entry, so the back-stack count is 0 while it
        // is the only screen, and back then opens the cancel dialog.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rp_bank_card_content, BindCardFragment.newInstance(bindFrom, chargeAmount, bankList), "bind_bank_card").commit();
    }

    /**
     * Step 1 hides the title bar's left button and any other value shows it. Together with
     * onBackPressed, step 1 also makes the back key do nothing.
     */
    public void setStep(int i) {
        this.step = i;
        if(i == 1) {
            titleBar.setLeftLayoutVisibility(View.GONE);
        } else {
            titleBar.setLeftLayoutVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty title is ignored, so the current title stays.
     */
    public void setTitle(String title) {
        if(!TextUtils.isEmpty(title))
            titleBar.setTitle(title);
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.rp_bank_card_root);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected boolean useDefaultTitle() {
        return false;
    }

    /**
     * The cancel dialog gets this activity as its listener, so when it calls onLoadStart the whole
     * activity closes.
     */
    @Override
    public void onLoadStart() {
        finish();
    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * Maps the entry mode to the cancel prompt. For example, 6 gives cancel_set_pay_pwd, 3, 8 and
     * 9 give cancel_charge_hint, 4 gives the balance hint, and every other value gives
     * cancel_add_bank_card.
     */
    public String getDialogMessage() {
        String message;
        switch (bindFrom) {
            case 1:
                message = getString(R.string.cancel_add_bank_card);
                break;
            case 2:
                message = getString(R.string.cancel_add_bank_card);
                break;
            case 3:
                message = getString(R.string.cancel_charge_hint);
                break;
            case 4:
                message = getString(R.string.cancel_charge_balance_hint);
                break;
            case 5:
                message = getString(R.string.cancel_add_bank_card);
                break;
            case 6:
                message = getString(R.string.cancel_set_pay_pwd);
                break;
            case 7:
                message = getString(R.string.cancel_add_bank_card);
                break;
            case 8:
                message = getString(R.string.cancel_charge_hint);
                break;
            case 9:
                message = getString(R.string.cancel_charge_hint);
                break;
            default:
                message = getString(R.string.cancel_add_bank_card);
                break;
        }
        return message;
    }

    /**
     * Uses the same mapping as getDialogMessage. For example, 4 gives the charge-from-balance
     * title, 6 gives the set-pay-password title, and unknown values give the receive-cash title.
     */
    public String getTitleText() {
        String message;
        switch (bindFrom) {
            case 1:
                message = getString(R.string.rp_title_add_bank_card_receive_cash);
                break;
            case 2:
                message = getString(R.string.rp_title_add_bank_card_receive_cash);
                break;
            case 3:
                message = getString(R.string.rp_title_add_bank_card_charge_from_wallet);
                break;
            case 4:
                message = getString(R.string.rp_title_add_bank_card_charge_from_balance);
                break;
            case 5:
                message = getString(R.string.rp_title_add_bank_card_receive_cash);
                break;
            case 6:
                message = getString(R.string.rp_title_add_bank_card_set_pay_password);
                break;
            case 7:
                message = getString(R.string.rp_title_add_bank_card_receive_cash);
                break;
            case 8:
                message = getString(R.string.rp_title_add_bank_card_charge_from_wallet);
                break;
            case 9:
                message = getString(R.string.rp_title_add_bank_card_charge_from_wallet);
                break;
            default:
                message = getString(R.string.rp_title_add_bank_card_receive_cash);
                break;
        }
        return message;
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        if(step == 0) {
            // When fragments have been pushed, the title is reset to the entry-mode title before
            // one is popped, so the title matches the entry mode again after the pop.
            if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
                setTitle(getTitleText());
                getSupportFragmentManager().popBackStack();
            } else {
                // 0x66 is passed to the dialog as it is; the dialog reports back through this
                // activity's LoadingCallback methods.
                HintDialogFragment fragment = HintDialogFragment.newInstance(getDialogMessage(), 0x66);
                fragment.setListener(this);
                fragment.show(getSupportFragmentManager(),"HintMessageDialog");
            }
        } else if(step == 2) {
            // At step 2 the fragment tagged set_pay_password handles back itself. Its back() sets
            // step to 1, and if no fragment has that tag the key is ignored.
            SetPayPasswordFragment fragment = (SetPayPasswordFragment) getSupportFragmentManager().findFragmentByTag("set_pay_password");
            if(fragment != null)
                fragment.back();
        }
    }
}
