/*
 * Lists the user's bound bank cards and lets the user remove one or bind a new one. The presenter
 * loads the list into showCardList or showCardListError. Tapping a card stores its position and id
 * and opens a confirm dialog with this fragment as listener; onLoadStart then asks the presenter
 * to remove selectedCardId, and removeCardSuccess drops that position from both the adapter and
 * cardList. openBankCardPage passes bind source 5 and the current list to the bank card screen,
 * and a RESULT_OK return reloads the list.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.CardListContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.CardListPresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.adapter.CardSelectAdapter;
import com.easemob.redpacketui.adapter.OnCardSelectListener;
import com.easemob.redpacketui.recyclerview.widget.DefaultItemAnimator;
import com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.activity.RPChangeActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

import java.util.ArrayList;

/**
 * 银行卡列表
 */

public class CardListFragment extends BaseFragment2 implements CardListContract.View, OnCardSelectListener, LoadingCallback {
    /**
     * Assigned only when a non-empty list arrives, so it is null until then and is what
     * openBankCardPage passes on.
     */
    private ArrayList<BankInfo> cardList; // 银行卡列表
    private LinearLayout emptyLayout; // 空视图布局
    private CardSelectAdapter cardAdapter; // 银行卡列表适配器
    private String selectedCardId = ""; // 当前选中的银行卡Id
    /**
     * Set together with selectedCardId in onCardSelected; -1 means no card has been chosen and
     * blocks removal from the lists.
     */
    private int selectedPosition = -1; // 记录当前被选择的银行卡的所在位置

    public static CardListFragment newInstance() {
        return new CardListFragment();
    }

    @Override
    protected View getPanelView() {
        return getView().findViewById(IdRes3.panel_layout);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // 空视图布局
        emptyLayout = (LinearLayout) view.findViewById(IdRes3.empty_layout);
        //重新加载
        view.findViewById(IdRes3.reload_button).setOnClickListener(new ReloadClickListener(this));
        // 列表视图
        RecyclerView listView = (RecyclerView) view.findViewById(IdRes3.card_list_view);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setItemAnimator(new DefaultItemAnimator());

        cardAdapter = new CardSelectAdapter(context);
        cardAdapter.setOnCardSelectListener(this);
        listView.setAdapter(cardAdapter);

        ((CardListContract.Presenter) presenter).getCardList();
        // Loading is hidden by showCardList or showCardListError.
        showLoading();
    }

    @Override
    public void onCardSelected(BankInfo bankInfo, int position) {
        HintDialog dialog = HintDialog.newInstance(getString(StringRes.remove_card_confirm), 102);
        dialog.setListener(this);
        if (getActivity() != null) {
            dialog.show(fragmentManagerOf(getActivity()), "HintMessageDialog");
        }
        // Stored when the dialog opens, before the user confirms, so onLoadStart acts on the last
        // card tapped.
        selectedPosition = position;
        selectedCardId = bankInfo.bankCardId;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_card_list;
    }

    @Override
    public void onLoadStart() {
        ((CardListContract.Presenter) presenter).removeCard(selectedCardId);
        showLoading();
    }

    @Override
    public void onLoadEnd() {
    }

    /**
     * 绑定新卡
     */
    public void openBankCardPage() {
        Intent intent = new Intent(context, RPBankCardActivity.class);
        // Source 5 makes the bind screen compare the new card's suffix against this list; request
        // code 1 is matched in onActivityResult.
        intent.putExtra("bind_from_tag", 5);
        intent.putExtra("extra_bank_list_info", cardList);
        startActivityForResult(intent, 1);
    }

    @Override
    public IBasePresenter getPresenter() {
        return newPresenter();
    }

    /**
     * 刷新银行卡列表
     */
    public void refreshCardList() {
        ((CardListContract.Presenter) presenter).getCardList();
        showLoading();
    }

    public CardListContract.Presenter<CardListContract.View> newPresenter() {
        return new CardListPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshCardList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((RPChangeActivity) getActivity()).hideProgress();
    }

    @Override
    public void removeCardError(String code, String message) {
        hideLoading();
        // Code "100" shows the message in a dialog with no listener, and any other code shows a
        // toast.
        if (code.equals("100")) {
            HintDialog dialog = HintDialog.newInstance(message, 100);
            if (getActivity() != null) {
                dialog.show(fragmentManagerOf(getActivity()), "HintMessageDialog");
            }
        } else {
            showToast(message);
        }
    }

    @Override
    public void removeCardSuccess() {
        hideLoading();
        showToast(context.getString(StringRes.remove_card_success));
        // 删除卡成功，将卡得移除
        if (selectedPosition != -1) {
            cardAdapter.removeCard(selectedPosition);
            cardList.remove(selectedPosition);
        }
    }

    @Override
    public void showCardList(ArrayList<BankInfo> cardList) {
        hideLoading();
        if (getActivity() != null) {
            ((RPChangeActivity) getActivity()).hideProgress();
        }
        // For a null or empty list the empty layout is shown, and the adapter and cardList keep
        // whatever they held before.
        if (cardList == null || cardList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // 空视图
            if (emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.setVisibility(View.GONE);
            }
            // 展示银行卡列表
            cardAdapter.setCards(cardList);
            this.cardList = cardList;
        }
    }

    @Override
    public void showCardListError(String code, String message) {
        showToast(message);
        hideLoading();
        if (getActivity() != null) {
            ((RPChangeActivity) getActivity()).hideProgress();
        }
        // The error layout gets a retry click listener bound to this fragment.
        showErrorLayout(true, "", new CardListClickListener(this));
    }
}
