/*
 * Gathers and saves the branch details of a withdrawal card. The bank list, branch and code
 * lookups build their URLs through RequestBuilder and share BankListCallback, so all three answers
 * reach onBankInfoSuccess. updateCardInfo posts the chosen province, city and branch and reports
 * through WithdrawCompleteCallback.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.WithdrawInfo;
import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.BankBranchRequest;
import com.easemob.redpacketsdk.request.BankCodeRequest;
import com.easemob.redpacketsdk.request.BankListRequest;
import com.easemob.redpacketsdk.request.UpdateCardInfoRequest;
import com.easemob.redpacketsdk.utils.RequestBuilder;

import java.util.HashMap;

public class WithdrawPresenter2 extends BasePresenter2<WithdrawView>{

    public void updateCardInfo(WithdrawInfo info) {
        UpdateCardInfoRequest request = new UpdateCardInfoRequest();
        RPValueCallback callback = new WithdrawCompleteCallback(this);
        request.setCallback(callback);
        HashMap<String, String> map = new HashMap<>();
        // The card is identified by its bank card id; the branch name and code are sent as given,
        // including null.
        map.put("CardId", info.bankCardId);
        map.put("Province", info.province);
        map.put("City", info.city);
        map.put("BankBranchName", info.branchName);
        map.put("BankBranchCode", info.branchCode);
        request.startWithParams("https://rpv2.easemob.com/api/hongbao/payment/update-card-info", map);
    }

    public void requestBankList(String phoneNo){
        BankListRequest request = new BankListRequest();
        RPValueCallback callback = new BankListCallback(this);
        request.setCallback(callback);
        request.start(RequestBuilder.getInstance().getBankListUrl(phoneNo));
    }

    public void requestBankBranches(String province, String city, String bankCode){
        BankBranchRequest request = new BankBranchRequest();
        // Uses the same callback as requestBankList, so a view issuing both at once cannot tell
        // the replies apart from the callback alone.
        RPValueCallback callback = new BankListCallback(this);
        request.setCallback(callback);
        request.start(RequestBuilder.getInstance().getBankBranchUrl(province, city, bankCode));
    }

    public void requestBankCodes(){
        BankCodeRequest request = new BankCodeRequest();
        RPValueCallback callback = new BankListCallback(this);
        request.setCallback(callback);
        // Takes no input; the URL comes entirely from RequestBuilder.
        request.start(RequestBuilder.getInstance().getBankCodeUrl());
    }

}
