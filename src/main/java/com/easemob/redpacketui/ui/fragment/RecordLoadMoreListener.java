/*
 * Drives paging for RPRecordFragment's record list from scroll events, using the owner's
 * loadingMore flag, page number, page count and offset.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RPRecordContract;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.netstatus.NetworkStatus;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.recyclerview.widget.OnScrollListener;

class RecordLoadMoreListener extends OnScrollListener {
    final RPRecordFragment owner;

    RecordLoadMoreListener(RPRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // loads the next page once the last item is reached by a mainly vertical scroll
        if (!owner.loadingMore && owner.recyclerLayout.findLastVisibleItemPosition() == owner.recordAdapter.getItemCount() -
                1 && dy * dy > dx * dx && owner.pageNumber < owner.pageCount) {
            // Comparing squares tests that the vertical move outweighs the horizontal one without
            // using abs: dx 3 and dy -10 give 100 against 9. While loadingMore is set, further
            // triggers are blocked.
            owner.pageNumber += 1;
            owner.offset += 12;
            RedPacketInfo redPacketInfo = new RedPacketInfo();
            // An empty item with itemType 2 is appended to the end of the list and removed again
            // below when offline.
            redPacketInfo.itemType = 2;
            owner.recordAdapter.addItem(redPacketInfo);
            owner.loadingMore = true;
            if (NetworkStatus.isNetworkConnected(owner.context)) {
                ((RPRecordContract.Presenter) owner.presenter).getRecordList(30, owner
                        .offset, owner.pageLength);
            } else {
                // When offline, every step above is undone so the next scroll can retry the same
                // page.
                owner.showToast(owner.getString(StringRes.network_unavailable));
                owner.recordAdapter.removeItem(owner.recordAdapter.getItemCount() - 1);
                owner.pageNumber -= 1;
                owner.offset -= 12;
                owner.loadingMore = false;
            }

        }
    }
}
