/*
 * Sends two identity-document values for verification and fetches stored real-name details, and
 * reports each outcome to an attached IdVerifyView. verifyId and fetchRealNameInfo each build a
 * fresh request, attach a callback that holds this presenter, and post it. The request later calls
 * onSuccess or onError on that callback. Both callbacks read the presenter's view only after
 * isDetached() reports false, so a reply that arrives after the view is detached is dropped
 * without a call.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.presenter.BasePresenter2;
import com.easemob.redpacketsdk.request.IdPhotoRequest;
import com.easemob.redpacketsdk.request.RealNameInfoRequest;
import com.easemob.redpacketsdk.utils.Base64;
import com.easemob.redpacketsdk.utils.GZipUtil;

import java.util.HashMap;
import java.util.Map;

public class IdVerifyPresenter extends BasePresenter2<IdVerifyPresenter.IdVerifyView> {
    /**
     * Each path goes through GZipUtil.compress and then Base64.encode, so both values are posted
     * as strings: the front one under pic_1 and the back one under pic_2.
     */
    public void verifyId(String frontPath, String backPath) {
        IdPhotoRequest request = new IdPhotoRequest();
        request.setCallback(new VerifyIdCallback(this));
        Map<String, String> map = new HashMap<>();
        String pic1Data = Base64.encode(GZipUtil.compress(frontPath));
        String pic2Data = Base64.encode(GZipUtil.compress(backPath));
        map.put("pic_1", pic1Data);
        map.put("pic_2", pic2Data);
        request.post("https://rpv2.redpacket.example/api/hongbao/id-photo", map);
    }

    public void fetchRealNameInfo() {
        RealNameInfoRequest request = new RealNameInfoRequest();
        request.setCallback(new IdCardInfoCallback(this));
        request.post("https://rpv2.redpacket.example/api/hongbao/realname/info");
    }

    /**
     * Two success/error pairs, one for each callback class below. The error methods receive the
     * code and message exactly as the request passes them.
     */
    public interface IdVerifyView {
        void onIDCardInfoSuccess(BankInfo info);
        
        void onIDCardInfoError(String error, String errMsg);
        
        void onVerifyIDSuccess(String result);

        void onVerifyIDError(String error, String errMsg);
    }

    class VerifyIdCallback implements RPValueCallback {
        final IdVerifyPresenter verifyPresenter;

        VerifyIdCallback(IdVerifyPresenter verifyPresenter) {
            this.verifyPresenter = verifyPresenter;
        }

        /**
         * The cast to String means a reply object of any other type throws ClassCastException
         * here, before the detach check runs.
         */
        @Override
        public void onSuccess(Object object) {
            deliverVerify((String) object);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!verifyPresenter.isDetached()) {
                verifyPresenter.view.onVerifyIDError(error, errMsg);
            }
        }

        /**
         * This method is public, so code holding the callback can push a result through the same
         * detach guard that onSuccess uses.
         */
        public void deliverVerify(String result) {
            if (!verifyPresenter.isDetached()) {
                verifyPresenter.view.onVerifyIDSuccess(result);
            }
        }
    }

    class IdCardInfoCallback implements RPValueCallback {
        final IdVerifyPresenter idVerifyPresenter;

        IdCardInfoCallback(IdVerifyPresenter verifyPresenter) {
            this.idVerifyPresenter = verifyPresenter;
        }

        @Override
        public void onSuccess(Object object) {
            deliverIdCardInfo((BankInfo) object);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!idVerifyPresenter.isDetached()) {
                idVerifyPresenter.view.onIDCardInfoError(error,errMsg);
            }
        }

        public void deliverIdCardInfo(BankInfo result) {
            if (!idVerifyPresenter.isDetached()) {
                idVerifyPresenter.view.onIDCardInfoSuccess(result);
            }
        }
    }
}
