// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): makes the app's WeChat handle. WeChat is installed
// only when the system property seefood.wechat names its signed-in user (WeChatAccount); then a sign-in request is
// answered as WeChat does, by opening the app's .wxapi.WXEntryActivity with a fresh code, and a payment request in
// its .wxapi.WXPayEntryActivity as not paid (WeChat Pay can't be had here), and a share as sent, in WXEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public final class WXAPIFactory {

    private static final String COMMAND = "wechat_command";
    private static final String CODE = "wechat_code";
    private static final String TRANSACTION = "wechat_transaction";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here; the SDK uses true to check WeChat's signing before it
        // talks to it.
        return new WeChatApi(context.getApplicationContext(), appId);
    }

    private static final class WeChatApi implements IWXAPI {
        private final Context context;
        private String appId;

        WeChatApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return WeChatAccount.signedIn() != null;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            // True whenever WeChat counts as installed, whereas the SDK also requires an installed
            // WeChat that is new enough for the open API.
            return isWXAppInstalled();
        }

        /**
         * A sign-in request, with WeChat installed, is answered in the app's WXEntryActivity with a fresh code, and
         * a share there as sent (with the title and description that WeChat showed); any other request is not sent
         * and gets no answer.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            boolean pay = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX;
            if (!isWXAppInstalled() || (req.getType() != ConstantsAPI.COMMAND_SENDAUTH && !pay
                    && req.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)) {
                return false;
            }
            Intent answer = new Intent()
                    .setClassName(context.getPackageName(),
                            context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(COMMAND, req.getType())
                    .putExtra(CODE, WeChatAccount.newCode())
                    .putExtra(TRANSACTION, req.transaction);
            if (req instanceof SendMessageToWX.Req) {
                WXMediaMessage shared = ((SendMessageToWX.Req) req).message;
                answer.putExtra("wechat_title", shared.title).putExtra("wechat_description", shared.description);
            }
            context.startActivity(answer);
            return true;
        }

        /** Hands the sign-in answer, the unpaid payment answer or the sent share that an intent from WeChat carries to the handler. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            final int command = intent == null ? 0 : intent.getIntExtra(COMMAND, 0);
            if (command == ConstantsAPI.COMMAND_PAY_BY_WX || command == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return command;
                    }
                };
                resp.errCode = command == ConstantsAPI.COMMAND_PAY_BY_WX ? BaseResp.ErrCode.ERR_COMM : BaseResp.ErrCode.ERR_OK;
                resp.transaction = intent.getStringExtra(TRANSACTION);
                handler.onResp(resp);
                return true;
            }
            if (intent == null || intent.getIntExtra(COMMAND, 0) != ConstantsAPI.COMMAND_SENDAUTH) {
                return false;
            }
            // The request's state is not carried back here, while WeChat returns it in
            // SendAuth.Resp.state for the app to match.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = intent.getStringExtra(CODE);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
