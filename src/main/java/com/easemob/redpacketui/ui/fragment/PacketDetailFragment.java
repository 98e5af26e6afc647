/*
 * Shows a red packet's details as one list: a header item, the detail rows and an optional footer.
 * newInstance unpacks a map holding "head", "page" and "list" entries into arguments, which
 * initViews reads back. The recipient's nickname and avatar are copied onto the header. Paging
 * values come from the PageInfo and the header's total count, and row taps go to
 * RecordItemClickListener.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RPDetailContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.PacketDetailPresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.adapter.RedPacketHistoryAdapter;
import com.easemob.redpacketui.common.PageUtil;
import com.easemob.redpacketui.callback.RecyclerItemClickListener;
import com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.ui.base.BaseFragment2;

import java.util.ArrayList;
import java.util.HashMap;

public class PacketDetailFragment extends BaseFragment2 {


    /**
     * Paging state: pageNo starts at 1, and offset and length come from the PageInfo, defaulting
     * to 0 and 12 when it is absent.
     */
    RedPacketHistoryAdapter detailAdapter;
    private int pageNo = 1;
    private int pageOffset = 0;
    private int pageLength = 12;
    private int pageCount = 0;

    private ArrayList<RedPacketInfo> detailList;
    private RedPacketInfo packetInfo;
    private String msgDirect;
    String toNickname;
    String toAvatar;
    private LinearLayoutManager listLayoutManager;

    public PacketDetailFragment() {
    }

    /**
     * The map values are cast unchecked, so each entry must hold the expected type. A missing key
     * puts null into the arguments.
     */
    public static PacketDetailFragment newInstance(
            HashMap<String, Object> redPacketDetail, String msgDirect,
            String toNickname, String toAvatar) {
        PacketDetailFragment fragment = new PacketDetailFragment();
        Bundle args = new Bundle();

        RedPacketInfo rpInfo = (RedPacketInfo) redPacketDetail.get("head");
        PageInfo pageInfo = (PageInfo) redPacketDetail.get("page");

        ArrayList<RedPacketInfo> list = (ArrayList<RedPacketInfo>) redPacketDetail.get("list");

        args.putParcelable("money_detail", rpInfo);
        args.putParcelable("page_info", pageInfo);
        args.putParcelableArrayList("detail_list", list);
        args.putString("msg_direct", msgDirect);
        args.putString("to_nickname", toNickname);
        args.putString("to_avatar", toAvatar);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            packetInfo = getArguments().getParcelable("money_detail");
            detailList = getArguments().getParcelableArrayList("detail_list");
            msgDirect = getArguments().getString("msg_direct");
            toNickname = getArguments().getString("to_nickname");
            toAvatar = getArguments().getString("to_avatar");

            PageInfo pageInfo = getArguments().getParcelable("page_info");
            pageOffset = pageInfo != null ? pageInfo.offset : 0;
            pageLength = pageInfo != null ? pageInfo.length : 12;

            // The "head" entry must be present, because the header is written here and read below.
            packetInfo.toNickName = toNickname;
            packetInfo.toAvatarUrl = toAvatar;
        }

        // The page count is derived from the header's total count through PageUtil.
        pageCount = PageUtil.getInstance().getPageCount(packetInfo.totalCount);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(IdRes3.recycler_view);
        recyclerView.setHasFixedSize(true);

        listLayoutManager =
                new LinearLayoutManager(context);
        recyclerView.setLayoutManager(listLayoutManager);

        detailAdapter = new RedPacketHistoryAdapter(context, msgDirect);
        // The header is added first so it sits at position 0, ahead of the rows.
        detailAdapter.prependItem(packetInfo);
        detailAdapter.addItems(detailList);

        // A footer row of item type 3 is appended only when the header carries the user's own
        // amount and the group money type is "rand".
        if (!TextUtils.isEmpty(packetInfo.myAmount) && packetInfo.groupMoneyType.equals("rand")) {
            RedPacketInfo footerData = new RedPacketInfo();
            footerData.itemType = 3;
            detailAdapter.addItem(footerData);
        }

        recyclerView.setAdapter(detailAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context,
                new RecordItemClickListener(PacketDetailFragment.this)));

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_packet_detail_layout;
    }

    @Override
    public IBasePresenter newPresenter() {
        return createPacketDetailPresenter();
    }

    public RPDetailContract.Presenter<RPDetailContract.View> createPacketDetailPresenter() {
        return new PacketDetailPresenter();
    }
}
