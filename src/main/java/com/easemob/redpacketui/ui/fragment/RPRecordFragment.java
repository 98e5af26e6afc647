/*
 * Shows a paged list of red-packet records. initViews builds the RecyclerView with a
 * SentSummaryAdapter and a scroll listener, asks the presenter for the first page and shows a
 * loading state. The presenter answers through refreshListData, which puts a summary item at the
 * top, appends the page and stores the server's offset, length and page count. Later pages arrive
 * through addMoreListData, which first drops the bottom loading item when loadingMore is set. The
 * user name and avatar are read from the arguments in onCreate and handed to the adapter when
 * initViews builds it.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RPRecordContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.RPRecordPresenter;
import com.easemob.redpacketui.IdRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.adapter.SentSummaryAdapter;
import com.easemob.redpacketui.common.PageCountHelper;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

import java.util.ArrayList;

public class RPRecordFragment extends BaseFragment2 implements  RPRecordContract.View {
    // 通过参数传入的用户名和头像
    private String userName;
    private String userAvatar;
    /**
     * 初始页码
     */
    int pageNumber = 1;
    /**
     * 分页请求的起始偏移，初始为0
     */
    int offset = 0;
    /**
     * 分页请求的列表项个数，默认为12
     */
    int pageLength = 12;
    /**
     * 总页数
     */
    int pageCount = 0;
    /**
     * 是否正在加载更多，为true时列表底部有加载项
     */
    boolean loadingMore;
    /**
     * 红包记录列表Adapter
     */
    SentSummaryAdapter recordAdapter;
    com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager recyclerLayout;


    /**
     * Puts the name and avatar into the arguments bundle under the keys onCreate reads, so they
     * are still there when the framework re-creates the fragment.
     */
    public static RPRecordFragment newInstance(String userName, String avatar) {
        RPRecordFragment fragment = new RPRecordFragment();
        Bundle args = new Bundle();
        args.putString("user_name", userName);
        args.putString("user_avatar", avatar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.rp_fragment_record;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(IdRes.recycler_view);
        // The RecyclerView's own size does not depend on its items, so adapter changes can skip a
        // full layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerLayout = new com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager(context);
        recordAdapter = new SentSummaryAdapter(context, userName, userAvatar);
        recyclerView.setLayoutManager(recyclerLayout);
        // The listener is attached before the adapter and gets this fragment, whose offset,
        // pageLength, pageCount and loadingMore fields hold the paging state.
        recyclerView.addOnScrollListener(new RecordLoadMoreListener(this));
        recyclerView.setAdapter(recordAdapter);
        // 加载第一页数据
        ((RPRecordContract.Presenter)presenter).getRecordList(20, offset, pageLength);
        // The first request uses offset 0 and length 12; refreshListData or onLoadError hides this
        // loading state again.
        showLoading();
    }

    @Override
    protected View getContentView() {
        // Looks inside this fragment's own view, so it only works once getView() is non-null.
        return getView().findViewById(IdRes.scroll_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and the adapter is built with a null name and
        // avatar.
        if (getArguments() != null) {
            userName = getArguments().getString("user_name");
            userAvatar = getArguments().getString("user_avatar");
        }
    }

    /**
     * 数据获取成功，更新列表，展示红包记录
     */
    @Override
    public void refreshListData(ArrayList<RedPacketInfo> packetsList, RedPacketInfo infoResult, PageInfo page) {
        hideLoading();
        // The null check covers a response that arrives after detach; the cast means the host must
        // be an RPRecordActivity or a ClassCastException is thrown.
        if (getActivity() != null) {
            ((RPRecordActivity)getActivity()).stopRefresh();
        }
        // The summary item goes in before the page's items, so after the first load the adapter
        // holds one summary row followed by the records.
        recordAdapter.prependItem(infoResult);
        recordAdapter.addItems(packetsList);
        // The offset and length sent back with the page replace the local values, so later
        // requests read the server's numbers instead of the initial 0 and 12.
        pageLength = page.length;
        offset = page.offset;
        // Page count comes from the summary's totalCount through PageCountHelper, not from the
        // page object.
        pageCount = PageCountHelper.getInstance().getPageCount(infoResult.totalCount);
    }

    /**
     * 加载更多数据成功，追加到列表中
     */
    @Override
    public void addMoreListData(ArrayList<RedPacketInfo> packetsList, PageInfo page) {
        pageLength = page.length;
        offset = page.offset;
        // With loadingMore false no footer was added, so the items are appended directly.
        if (!loadingMore) {
            recordAdapter.addItems(packetsList);
        } else {
            // 先移除底部的加载项
            recordAdapter.removeItem(recordAdapter.getItemCount()-1);
            recordAdapter.addItems(packetsList);
        }
        // Cleared after each successful page, so a later page does not remove a real record as if
        // it were the footer.
        loadingMore = false;
    }

    @Override
    public void onLoadError(String rpCode, String errorMsg) {
        hideLoading();
        if (getActivity() != null) {
            ((RPRecordActivity)getActivity()).stopRefresh();
        }
        // Only code 20, the same value initViews passes to getRecordList, gets the full error view
        // with a retry listener; any other code only shows a toast when a message is present.
        if (rpCode.equals(String.valueOf(20))) {
            // 红包记录请求失败时，展示错误页面
            toggleErrorView(true, "", new RecordRefreshClickListener(this));
            // Within the error-view case, a toast is shown only when the message equals the
            // load_error_tip string.
            if (TextUtils.equals(getString(StringRes.load_error_tip), errorMsg)) {
                showToast(errorMsg);
            }
        } else if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
    }

    @Override
    public IBasePresenter getPresenter() {
        // Each call builds a new presenter; initViews works through the inherited presenter field
        // rather than calling this.
        return createPresenter();
    }

    public RPRecordContract.Presenter<RPRecordContract.View> createPresenter() {
        return new RPRecordPresenter(1);
    }
}
