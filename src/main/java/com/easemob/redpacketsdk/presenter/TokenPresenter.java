/*
 * Obtains a red-packet token. requestToken picks one of two endpoints based on
 * tokenData.authMethod and posts parameters that RequestBuilder builds from the same TokenData.
 * TokenCallback then delivers either the token string or the error code and message to the
 * TokenView, skipping the view whenever isDetached() reports true.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.presenter.BasePresenter2;
import com.easemob.redpacketsdk.request.TokenRequest;
import com.easemob.redpacketsdk.utils.RequestBuilder;

public class TokenPresenter extends BasePresenter2<TokenPresenter.TokenView> {

    public void requestToken(TokenData tokenData) {
        TokenRequest request = new TokenRequest();
        request.setCallback(new TokenCallback(this));
        String path = null;
        // The comparison is exact and case-sensitive: "AUTH_METHOD_EASEMOB" selects the main token
        // path and "AUTH_METHOD_YTX" the alternate one. authMethod must be non-null, because
        // equals is called on it.
        if (tokenData.authMethod.equals("AUTH_METHOD_EASEMOB")) {
            path = "https://rpv2.redpacket.example/token/main";
        } else if (tokenData.authMethod.equals("AUTH_METHOD_YTX")) {
            path = "https://rpv2.redpacket.example/token/alt";
        }
        // The parameters depend only on tokenData, not on which path was chosen.
        request.post(path, RequestBuilder.getInstance().buildParams(tokenData));
    }

    public class TokenCallback implements RPValueCallback {
        final TokenPresenter presenter;

        public TokenCallback(TokenPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object object) {
            deliverSuccess((String) object);
        }

        /**
         * code and message pass in order to onRPTokenError's error and errorMsg parameters.
         */
        @Override
        public void onError(String code, String message) {
            if (!presenter.isDetached()) {
                presenter.view.onRPTokenError(code, message);
            }
        }

        public void deliverSuccess(String token) {
            if (!presenter.isDetached()) {
                presenter.view.onRPTokenSuccess(token);
            }
        }
    }

    public interface TokenView {
        void onRPTokenSuccess(String token);

        void onRPTokenError(String error, String errorMsg);
    }
}
