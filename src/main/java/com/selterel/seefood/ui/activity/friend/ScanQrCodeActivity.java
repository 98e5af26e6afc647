/*
 * Hosts the zxing capture fragment and turns its single analysis callback into an activity result,
 * then closes itself. The caller tells success from failure by the type in the extras, not by the
 * result code.
 */
package com.selterel.seefood.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Scans a QR code with the zxing library's camera fragment. The result goes back to the caller
 * (FruitMapFragment, request 1) as "result_type" 1 with the text in "result_string", or
 * "result_type" 2 when the code could not be read.
 */
public class ScanQrCodeActivity extends MyBaseAppCompatActivity {
    /**
     * Bundle keys and type values shared with the caller, which reads them back from the returned
     * intent.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("扫一扫");
    }

    @Override
    protected void initView() {
        CaptureFragment captureFragment = new CaptureFragment();
        // Exactly one of the two callbacks ends the screen, because sendResult finishes it.
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                sendResult(RESULT_SUCCESS, result);
            }

            @Override
            public void onAnalyzeFailed() {
                // On failure the text is empty, so the caller must check the type before using the
                // text.
                sendResult(RESULT_FAILED, "");
            }
        });
        // Puts the camera fragment into the layout's container. replace drops any fragment already
        // held there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_container, captureFragment).commit();
    }

    final void sendResult(int type, String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, type);
        bundle.putString(RESULT_STRING, result);
        intent.putExtras(bundle);
        // RESULT_OK is sent for failures too; RESULT_TYPE is what tells them apart.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set on this path, so the caller receives RESULT_CANCELED with no
                // data.
                finish();
            }
        });
    }
}
