/*
 * Loads the next page of records when the list is scrolled to its end. When the last item is
 * visible, movement is mostly vertical, no load is running and pages remain, it advances
 * pageNumber and offset, appends a footer item of type 2 and asks the presenter for more.
 * showingLoadMore blocks further requests until it is cleared.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RPRecordContract;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.netstatus.NetworkStatus;
import com.easemob.redpacketui.recyclerview.widget.OnScrollListener;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

/**
 * 记录列表滚动监听器
 */
class RecordScrollListener extends OnScrollListener {
    final RecordListFragment fragment;

    RecordScrollListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 滚动到底部加载更多数据
        if (!fragment.showingLoadMore && fragment.layoutManager.findLastVisibleItemPosition() == fragment.adapter.getItemCount() - 1
                && dy * dy > dx * dx && fragment.pageNumber < fragment.totalPages) {
            fragment.pageNumber += 1;
            // The offset moves 12 records per page no matter what pageSize is.
            fragment.offset = fragment.offset + 12;
            // 显示加载更多视图
            RedPacketInfo redPacket = new RedPacketInfo();
            // Item type 2 marks the load-more footer; as the last item added it sits at
            // getItemCount() - 1.
            redPacket.itemType = 2;
            fragment.adapter.addItem(redPacket);
            fragment.showingLoadMore = true;
            // 加载更多
            if (NetworkStatus.isNetworkAvailable(fragment.context)) {
                ((RPRecordContract.Presenter) fragment.presenter).getRecordList(30, fragment.offset, fragment.pageSize);
            } else {
                fragment.showToast(fragment.getString(StringRes.network_unavailable));
                // Without network, remove the appended row and clear the flag so a later scroll
                // can retry. pageNumber and offset return to their earlier values.
                fragment.adapter.removeItem(fragment.adapter.getItemCount() - 1);
                fragment.showingLoadMore = false;
                fragment.pageNumber -= 1;
                fragment.offset = fragment.offset - 12;
            }
        }
    }
}
