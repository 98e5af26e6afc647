/*
 * Handles the store-mode count request from SearchActivity.toSearchOrder. On success it records
 * the keyword and returns the count and keyword to the caller with result code 2, then closes the
 * screen. The progress dialog is dismissed on every path.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;

import com.selterel.seefood.modle.present.input.CreateMapVideoParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.HotKeyWordsResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class SearchOrderObserver implements Observer<CountResult> {
    final SearchActivity activity;
    final CreateMapVideoParam createMapVideoParam;

    SearchOrderObserver(SearchActivity activity, CreateMapVideoParam createMapVideoParam) {
        this.activity = activity;
        this.createMapVideoParam = createMapVideoParam;
    }

    @Override
    public void onCompleted() {
        UiUtils.showLog("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        // On error the dialog is dismissed and the failure is only logged; the user sees no
        // message and the screen stays open.
        activity.progressDialog.dismiss();
        UiUtils.showLog("Throwable:" + e.toString());
    }

    @Override
    public void onNext(CountResult countResult) {
        // Code 0 returns a result, -1 shows the server message, and any other code only closes the
        // dialog.
        if (countResult.getCode() == 0) {
            String count = countResult.getCount();
            String keyword = createMapVideoParam.getKeyword();
            //缓存到数据库
            HotKeyWordsResult hotKeyWordsResult = new HotKeyWordsResult();
            hotKeyWordsResult.setKeyword(keyword);
            // History is written before finishing, so the keyword is still saved after this screen
            // is gone.
            activity.searchHistoryDao.addHistory(hotKeyWordsResult);
            activity.mIntent = new Intent();
            activity.mIntent.putExtra("showDailog", true);
            activity.mIntent.putExtra("countResult", count);
            activity.mIntent.putExtra("keyword", keyword);
            // Result code 2 with the showDailog, countResult and keyword extras is what the caller
            // receives in onActivityResult.
            activity.setResult(2, activity.mIntent);
            activity.finish();

        } else if (countResult.getCode() == -1) {
            UiUtils.showToast(countResult.getMessage(), activity);
        }
        // Dismissing after finish() still works, because finish() only schedules the close.
        activity.progressDialog.dismiss();
    }
}
