/*
 * Declares a paged list of red packet records. A refresh hands the View a list with a separate
 * head item and page info, loading more hands over the next list with page info, and any failure
 * goes to onLoadError.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

import java.util.ArrayList;

/**
 * Describe: 红包列表
 */
public interface RPRecordContract {

    interface View {
        void refreshListData(ArrayList<RedPacketInfo> list, RedPacketInfo headRpPacketInfo, PageInfo pageInfo);

        void addMoreListData(ArrayList<RedPacketInfo> list, PageInfo pageInfo);

        //列表加载失败
        void onLoadError(String code, String errorMsg);
    }

    interface Presenter<V> extends IBasePresenter<V> {
        /**
         * page selects which page to load; what and type are passed through as given.
         */
        void getRecordList(int what, int type, int page);
    }
}
