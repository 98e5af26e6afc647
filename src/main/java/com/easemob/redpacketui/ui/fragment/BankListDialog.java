/*
 * Shows a list of BankInfo in a RecyclerView for one of three tags: 276 province, 286 city or 296
 * branch. The tag picks the title, and 296 also shows a search box watched by BranchSearchWatcher.
 * onCreate reads the list and tag from arguments before initViews builds the views. Tapping a row
 * sends that row and the tag to the target fragment's onBankSelected and dismisses the dialog.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.adapter.BankListAdapter;
import com.easemob.redpacketui.callback.ItemClickListener;
import com.easemob.redpacketui.callback.RecyclerItemClickListener;
import com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;
import com.easemob.redpacketui.widget.RPTitleBar;

import java.util.ArrayList;

public class BankListDialog extends BaseDialogFragment implements ItemClickListener {

    /**
     * originalList and bankList start as the same list object. filteredList exists only in branch
     * mode.
     */
    ArrayList<BankInfo> originalList;
    ArrayList<BankInfo> bankList;
    ArrayList<BankInfo> filteredList;
    private EditText searchInput;
    BankListAdapter bankAdapter;
    private int eventTag;
    private BankSelectListener callback;

    /**
     * The tag is stored under "event_tag" and comes back unchanged through onItemClick, so the
     * caller can tell which field the pick belongs to.
     */
    public static BankListDialog newInstance(ArrayList<BankInfo> bankInfos, int event) {
        BankListDialog fragment = new BankListDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("bank_info_list", bankInfos);
        args.putInt("event_tag", event);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public IBasePresenter getPresenter() {
        return null;
    }

    public void addSearchWatcher() {
        searchInput.addTextChangedListener(new BranchSearchWatcher(this));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_base_list;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        RPTitleBar titleBar = (RPTitleBar) contentView.findViewById(IdRes3.title_bar);
        titleBar.setExtraViewVisibility(View.GONE);

        if (eventTag == 276) {
            titleBar.setTitle(context.getString(StringRes.select_province_title));
        }
        if (eventTag == 286) {
            titleBar.setTitle(context.getString(StringRes.select_city_title));
        }
        // Only branch mode creates the filtered list and shows the search input. In other modes
        // searchInput stays null.
        if (eventTag == 296) {
            titleBar.setTitle(context.getString(StringRes.select_branch_title));
            filteredList = new ArrayList<>();
            searchInput = (EditText) contentView.findViewById(IdRes3.search_input);
            searchInput.setVisibility(View.VISIBLE);
            addSearchWatcher();
        }

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(IdRes3.bank_recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);

        // The adapter receives the tag as well as the rows, then is filled with bankList.
        bankAdapter = new BankListAdapter(eventTag);
        recyclerView.setAdapter(bankAdapter);
        bankAdapter.appendBanks(bankList);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept as context for strings and views in initViews.
        this.context = activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A target of the wrong type fails here, before any view is built.
            callback = (BankSelectListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement OnItemClickListener");
        }

        eventTag = getArguments().getInt("event_tag");

        bankList = getArguments().getParcelableArrayList("bank_info_list");
        originalList = bankList;

    }

    /**
     * Returns true and shows a toast only when the whole input exactly equals one of seven fixed
     * keywords. Input with any extra characters does not match.
     */
    public boolean checkBankKeyword(String input) {
        boolean isBankKeyWord = false;
        String keywordHint = "请输入具体的信息";
        if (input.equals("支行") || input.equals("分行") || input.equals("交通") ||
                input.equals("工商") || input.equals("农业") || input.equals("建设") || input.equals("华夏")) {
            isBankKeyWord = true;
            showToastMsg(keywordHint);
        }
        return isBankKeyWord;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (eventTag == 296) {
            hideSoftKeyboard(searchInput);
        }
        callback.onBankSelected(bankAdapter.getBankInfos().get(position), eventTag);
        dismiss();

    }


}
