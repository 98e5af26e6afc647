/*
 * Declares listing and deleting the user's bank cards, with a list or error callback for the first
 * and a success or error callback for deletion.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

import java.util.ArrayList;

/**
 * Describe: 删除银行卡接口定义
 */
public interface CardListContract {

    interface View {

        //获取卡列表信息失败
        void showCardListError(String code, String errorMsg);

        /**
         * Receives the whole list at once, since getCardList takes no page argument.
         */
        void showCardList(ArrayList<BankInfo> cardList);

        //删除卡失败
        void removeCardError(String code, String errorMsg);

        //删除卡成功
        void removeCardSuccess();

    }

    interface Presenter<V> extends IBasePresenter<V> {

        //获取卡列表信息
        void getCardList();

        //删除一张银行卡
        void removeCard(String cardId);
    }
}
