/*
 * Lists one user's red-packet records in a RecyclerView and pages through them with
 * RPRecordPresenter. initViews asks for the first page using the request tag 0x14, the current
 * offset and the page size. refreshListData puts a summary item at the top, appends the records
 * and stores the paging values the server returned. addMoreListData appends later pages. The
 * package-visible paging fields and showingLoadMore hold the state that the scroll listener built
 * with this fragment can reach.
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
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.adapter.ReceivedSummaryAdapter;
import com.easemob.redpacketui.common.PageCalculator;
import com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

import java.util.ArrayList;

public class RecordListFragment extends BaseFragment2 implements RPRecordContract.View{

    int pageNumber = 1;  // 当前页
    /**
     * The first request asks for 12 rows; after that each reply's page.length replaces this value.
     */
    int pageSize = 12;
    int totalPages = 0; // 总页数
    /**
     * Starts at 0, so the first request reads from the beginning; each reply's page.offset then
     * replaces it.
     */
    int offset = 0; //偏移量

    /**
     * When true, addMoreListData drops the adapter's last item before appending and then clears
     * this flag.
     */
    boolean showingLoadMore;
    LinearLayoutManager layoutManager;

    ReceivedSummaryAdapter adapter;
    private String userName;
    private String userAvatar;

    public RecordListFragment() {
    }

    public static RecordListFragment newInstance(String userName, String userAvatar) {
        RecordListFragment fragment = new RecordListFragment();
        Bundle args = new Bundle();
        args.putString("user_name", userName);
        args.putString("user_avatar", userAvatar);
        fragment.setArguments(args);
        return fragment;
    }

    public RPRecordContract.Presenter<RPRecordContract.View> createPresenter() {
        // Each call builds a new presenter with argument 0, and getPresenter calls this every
        // time.
        return new RPRecordPresenter(0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.rp_fragment_record_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, name and avatar stay null and are passed to the adapter as null.
        if (getArguments() != null) {
            userName = getArguments().getString("user_name");
            userAvatar = getArguments().getString("user_avatar");
        }
    }

    @Override
    protected View getLoadingView() {
        return getView().findViewById(R.id.backgroundView);
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        adapter = new ReceivedSummaryAdapter(context, userName, userAvatar);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecordScrollListener(this));
        recyclerView.setAdapter(adapter);

        ((RPRecordContract.Presenter)presenter).getRecordList(0x14, offset, pageSize);

        // The loading view is shown after the request is sent; both result callbacks hide it
        // again.
        showLoading();
    }

    @Override
    public void onLoadError(String tag, String message) {
        hideLoading();
        // The host is cast to RPRecordActivity, but only while the fragment is attached.
        if (getActivity() != null){
            ((RPRecordActivity)getActivity()).hideProgress();
        }
        // The tag is compared with the same constant used in initViews, in string form. An error
        // on the initial list shows an error view with a retry listener and toasts only the
        // user_has_not_found message. Other errors toast any non-empty message.
        if(tag.equals(String.valueOf(0x14))) {
            showErrorView(true, "", new RecordQueryClickListener(this));
            if(TextUtils.equals(getString(R.string.user_has_not_found), message))
                showToast(message);
        } else {
            if(!TextUtils.isEmpty(message))
                showToast(message);
        }
    }

    @Override
    public void refreshListData(ArrayList<RedPacketInfo> list, RedPacketInfo info, PageInfo page) {
        hideLoading();
        if (getActivity() != null){
            ((RPRecordActivity)getActivity()).hideProgress();
        }
        // The summary item goes first so it stays above the records.
        adapter.prependItem(info);
        adapter.addItems(list);
        pageSize = page.length;
        offset = page.offset;
        // totalPages is worked out from the summary's totalCount by PageCalculator.
        totalPages = PageCalculator.getInstance().getPageCount(info.totalCount);
    }

    @Override
    public void addMoreListData(ArrayList<RedPacketInfo> list, PageInfo page) {
        pageSize = page.length;
        offset = page.offset;
        if(!showingLoadMore) {
            adapter.addItems(list);
        } else {
            // For example, with 12 records plus the last row, the item at index 12 is removed
            // before the new page is appended.
            adapter.removeItem(adapter.getItemCount() - 1);
            adapter.addItems(list);
        }
        showingLoadMore = false;
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }
}
