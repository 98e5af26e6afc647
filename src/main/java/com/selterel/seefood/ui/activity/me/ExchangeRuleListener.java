/*
 * Receives a system setting fetched by ExchangeRmbActivity.getExchangeRule and acts on its index
 * value according to type. For quotationsImage it opens ExchangeRmbResultActivity for a result,
 * with the value and the order result in a bundle, using RESULT_CODE so that onActivityResult can
 * reload the list. For any other type it shows the value in the rule dialog.
 */
package com.selterel.seefood.ui.activity.me;

import android.os.Bundle;

import com.selterel.seefood.modle.present.output.ConvertOverdueGoodsResult;
import com.selterel.seefood.modle.present.output.SystemSettingResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

class ExchangeRuleListener implements SubscriberOnNextListener<SystemSettingResult> {
    private final ExchangeRmbActivity activity;
    private final String type;
    private final ConvertOverdueGoodsResult wareHouseConvertResult;

    ExchangeRuleListener(ExchangeRmbActivity activity, String type, ConvertOverdueGoodsResult wareHouseConvertResult) {
        this.activity = activity;
        this.type = type;
        this.wareHouseConvertResult = wareHouseConvertResult;
    }

    @Override
    public void onNext(SystemSettingResult result) {
        String indexValue = result.getIndexValue();

        if (type.equals("quotationsImage")) {
            Bundle bundle = new Bundle();
            bundle.putString("indexValue", indexValue);
            bundle.putSerializable("wareHouseConvertResult", wareHouseConvertResult);
            UiUtils.openActivityForResult(activity, ExchangeRmbResultActivity.class, bundle, ExchangeRmbActivity.RESULT_CODE);
        } else {  //交易规则
            activity.showActivityRule(indexValue);
        }
    }
}
