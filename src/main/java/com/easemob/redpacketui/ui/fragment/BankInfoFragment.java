/*
 * Collects the province, city and branch for a withdrawal card and submits them. Clicking a field
 * sets pendingTag and either reshows the cached list through showProvinceList, showCityList or
 * showBankBranchList, or asks the presenter to load it. The presenter then calls those same
 * methods, which cache the list and open a BankListDialog carrying the tag. The dialog hands the
 * pick back to onBankSelected, which stores codes and clears anything downstream. Submit validates
 * the picks, writes them into withdrawInfo and calls completeBankInfo; completeAndRefresh then
 * goes back and asks the target fragment to show the password dialog.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.WithdrawInfo;
import com.easemob.redpacketsdk.contract.BankInfoContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.BankInfoPresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.ui.base.BaseFragment2;

import java.util.ArrayList;

public class BankInfoFragment extends BaseFragment2
        implements BankSelectListener,
        BankInfoContract.View, View.OnClickListener {

    /**
     * Read from the arguments in initViews, shown in the header, and changed in place on submit
     * before it goes to the presenter.
     */
    private WithdrawInfo withdrawInfo;
    /**
     * List caches: an empty list means not yet loaded, so the next click loads it. Clearing the
     * city and branch lists in onBankSelected forces a reload after an upstream pick changes.
     */
    private ArrayList<BankInfo> provinces = new ArrayList<>();
    private ArrayList<BankInfo> cities = new ArrayList<>();
    private ArrayList<BankInfo> branches = new ArrayList<>();
    private TextView provinceView;
    private TextView cityView;
    private TextView branchView;
    private Button submitButton;
    // 276: 省份, 286: 城市, 296: 支行
    private int pendingTag = 0;
    /**
     * Codes of the current picks, null until chosen. They are the query keys for the next level's
     * load and are checked on submit.
     */
    private String provinceNo;
    private String cityNo;
    private String branchCode;
    /**
     * Returned with the branch list and prepended to the branch text when submitting.
     */
    private String branchPrefix;
    /**
     * The target fragment, told to show the password dialog once completion succeeds.
     */
    private CompleteCardCallback refreshCallback;


    /**
     * The WithdrawInfo travels under "args_withdraw_info" and is read back in initViews.
     */
    public static BankInfoFragment newInstance(WithdrawInfo info) {
        BankInfoFragment fragment = new BankInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("args_withdraw_info", info);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(IdRes3.fragment_bank_info);
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

        try {
            // A null target passes this cast and leaves refreshCallback null; only a target of
            // another type throws.
            refreshCallback = (CompleteCardCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement RefreshWithdrawCallback");
        }
        if (getArguments() != null) {
            withdrawInfo = getArguments().getParcelable("args_withdraw_info");
        }
        TextView bankName = (TextView) contentView.findViewById(IdRes3.bank_name);
        final TextView cardNo = (TextView) contentView.findViewById(IdRes3.card_no);
        submitButton = (Button) contentView.findViewById(IdRes3.submit);
        provinceView = (TextView) contentView.findViewById(IdRes3.tv_province);
        cityView = (TextView) contentView.findViewById(IdRes3.tv_city);
        branchView = (TextView) contentView.findViewById(IdRes3.tv_bank_branch);
        // Bank name and card number are display-only. Submit starts disabled until
        // updateSubmitState sees province and city text.
        bankName.setText(withdrawInfo.bankName);
        cardNo.setText(withdrawInfo.cardNo);
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(this);

        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        branchView.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_bank_info_layout;
    }


    /**
     * Opens the picker only when a field click has set pendingTag and the list is non-empty. The
     * dialog targets this fragment so the pick returns to onBankSelected. Showing is skipped when
     * the fragment is detached.
     */
    private void showChooser(ArrayList<BankInfo> inputArray) {
        if (pendingTag == 0) {
            return;
        }
        if (inputArray.size() > 0) {
            DialogFragment newFragment = BankListDialog.newInstance(inputArray, pendingTag);
            newFragment.setTargetFragment(this, 0);
            if (getActivity() != null) {
                newFragment.show(obtainFragmentManager(getActivity()), "dialog");
            }
        }
    }


    @Override
    public IBasePresenter newPresenter() {
        return createBankInfoPresenter();
    }

    public BankInfoContract.Presenter<BankInfoContract.View> createBankInfoPresenter() {
        return new BankInfoPresenter();
    }

    @Override
    public void showProvinceList(final ArrayList<BankInfo> inputArray) {
        hideLoading();
        provinces = inputArray;
        showChooser(inputArray);
    }

    @Override
    public void showCityList(final ArrayList<BankInfo> inputArray) {
        hideLoading();
        cities = inputArray;
        showChooser(inputArray);
    }

    @Override
    public void showBankBranchList(final ArrayList<BankInfo> branchList, String prefix) {
        hideLoading();
        branches = branchList;
        branchPrefix = prefix;
        showChooser(branchList);
    }

    @Override
    public void onBankInfoError(String code, String message) {
        hideLoading();
        showToastMsg(message);
    }

    @Override
    public void onCompleteError(String code, String message) {
        hideLoading();
        showHintDialog(message);
    }


    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();

        if (id == IdRes3.submit) {
            // Checks run in province, city, branch order, and the first missing pick stops
            // submission. A missing branch gets a dialog instead of a toast.
            if (provinces.size() == 0 || TextUtils.isEmpty(provinceNo)) {
                showToastMsg(context.getString(StringRes.select_province_hint));
                return;
            }
            if (cities.size() == 0 || TextUtils.isEmpty(cityNo)) {
                showToastMsg(context.getString(StringRes.select_city_hint));
                return;
            }
            if (branches.size() == 0 || TextUtils.isEmpty(branchCode)) {
                showHintDialog(context.getString(StringRes.select_branch_hint));
                return;
            }

            // The stored values are the displayed texts. With prefix "A" and branch text "B",
            // branchName becomes "AB"; with no prefix it is just "B".
            withdrawInfo.province = provinceView.getText().toString();
            withdrawInfo.city = cityView.getText().toString();
            if (!TextUtils.isEmpty(branchPrefix)) {
                withdrawInfo.branchName = branchPrefix + branchView.getText().toString();
            } else {
                withdrawInfo.branchName = branchView.getText().toString();
            }
            withdrawInfo.branchCode = branchCode;
            ((BankInfoContract.Presenter) basePresenter).completeBankInfo(withdrawInfo);
            // Loading is hidden again by completeAndRefresh or onCompleteError.
            showLoading();
        }

        if (id == IdRes3.tv_province) {
            pendingTag = 276;
            // A cached province list is reshown directly. Otherwise it is loaded, and the result
            // arrives in showProvinceList with the tag passed here.
            if (provinces.size() > 0) {
                showProvinceList(provinces);
            } else {
                ((BankInfoContract.Presenter) basePresenter).loadBankProvince(pendingTag);
                showLoading();
            }
        }

        if (id == IdRes3.tv_city) {
            this.pendingTag = 286;
            // A city needs a chosen province code. pendingTag is already 286 when this returns
            // early.
            if (provinces.size() == 0 || TextUtils.isEmpty(provinceNo)) {
                showToastMsg(context.getString(StringRes.select_province_hint));
                return;
            }
            if (cities.size() > 0) {
                showCityList(cities);
            } else {
                ((BankInfoContract.Presenter) basePresenter).loadBankCity(
                        provinceNo, pendingTag);
                showLoading();
            }
        }

        if (id == IdRes3.tv_bank_branch) {
            this.pendingTag = 296;
            // A branch needs both a province and a city code, checked in that order.
            if (provinces.size() == 0 || TextUtils.isEmpty(provinceNo)) {
                showToastMsg(context.getString(StringRes.select_province_hint));
                return;
            }
            if (cities.size() == 0 || TextUtils.isEmpty(cityNo)) {
                showToastMsg(context.getString(StringRes.select_city_hint));
                return;
            }

            // Cached branches are reshown with their cached prefix. The request below needs the
            // city code plus the bank number and name from withdrawInfo.
            if (branches.size() > 0) {
                showBankBranchList(branches, branchPrefix);
            } else {
                // 根据城市和银行信息查找支行列表
                ((BankInfoContract.Presenter) basePresenter).loadBankBranch(
                        cityNo, withdrawInfo.bankNo, withdrawInfo.bankName, pendingTag);
                showLoading();
            }
        }
    }

    @Override
    public void completeAndRefresh() {
        hideLoading();
        getActivity().onBackPressed();
        refreshCallback.showPwdDialog();
    }

    @Override
    public void onBankSelected(BankInfo bankInfo, int position) {
        if (bankInfo != null) {
            updateSubmitState();

            if (position == 276) {
                provinceView.setText(bankInfo.province);
                if (!TextUtils.isEmpty(bankInfo.provinceNo)) {
                    provinceNo = bankInfo.provinceNo;
                }
                if (cities != null && cities.size() > 0) {
                    cities.clear();
                }
                cityNo = null;
                cityView.setText("");
                if (branches != null && branches.size() > 0) {
                    branches.clear();
                }
                branchCode = null;
                branchView.setText("");
            } else if (position == 286) {
                cityView.setText(bankInfo.city);
                if (!TextUtils.isEmpty(bankInfo.cityNo)) {
                    cityNo = bankInfo.cityNo;
                }
                if (branches != null && branches.size() > 0) {
                    branches.clear();
                }
                branchCode = null;
                branchView.setText("");
            } else if (position == 296) {
                branchView.setText(bankInfo.branchName);
                branchCode = bankInfo.branchCode;
            }
        }
    }

    /**
     * Only ever enables the button and never disables it, so once province and city text were
     * present it stays enabled. Submit still validates each pick itself.
     */
    public void updateSubmitState() {
        if (!submitButton.isEnabled()
                && !TextUtils.isEmpty(provinceView.getText().toString())
                && !TextUtils.isEmpty(cityView.getText().toString())
                && !TextUtils.isEmpty(cityView.getText().toString())) {

            submitButton.setEnabled(true);
        }
    }
}
