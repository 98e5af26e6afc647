/*
 * Declares loading the detail of a red packet. Group packets come back as a map with the owner,
 * total and remaining amount, and single packets come back as a RedPacketInfo.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

import java.util.HashMap;

/**
 * Describe: 普通、监听群红包详情
 */
public interface RPDetailContract {

    interface View {
        /**
         * The map holds Object values, so the View and the presenter must agree on its keys and
         * value types.
         */
        void showGroupPacketDetail(HashMap<String, Object> map, String em_owner, String totalAmount, String remainAmount);

        void showDetailError(String code, String errorMsg);

        void showSinglePacketDetail(RedPacketInfo redPacketInfo);
    }

    interface Presenter<V> extends IBasePresenter<V> {

        /**
         * page and pageSize page through the detail; the request passes the whole RedPacketInfo
         * rather than just an id.
         */
        void getPacketDetail(RedPacketInfo redPacketInfo, int page, int pageSize);
    }
}
