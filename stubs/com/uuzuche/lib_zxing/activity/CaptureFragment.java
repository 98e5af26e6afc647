// Stand-in for lib_zxing's CaptureFragment: shows the back camera's preview with a scan frame
// and reads QR codes from the preview frames with ZXing core, on a worker thread. The first code
// read goes to AnalyzeCallback.onAnalyzeSuccess with a grey picture of the frame; a camera that
// cannot be opened (none, or no permission) is reported as onAnalyzeFailed.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService worker;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceHolder holder;
    private Camera camera;
    private boolean done;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        SurfaceView preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(new FrameView(inflater.getContext()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        worker = Executors.newSingleThreadExecutor();
        if (holder != null) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        worker.shutdownNow();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (isResumed()) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
        closeCamera();
    }

    private void openCamera() {
        if (camera != null || done) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            closeCamera();
            done = true;
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Reads one preview frame; QR codes are found in any orientation, so it is not rotated. */
    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false);
                Result result;
                try {
                    result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (Exception notFound) {
                    result = null;
                }
                final String text = result != null ? result.getText() : null;
                final Bitmap picture = text != null ? Bitmap.createBitmap(source.renderThumbnail(),
                        source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888) : null;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (camera == null || done) {
                            return;
                        }
                        if (text == null) {
                            camera.setOneShotPreviewCallback(CaptureFragment.this);
                            return;
                        }
                        done = true;
                        closeCamera();
                        // No beep or vibration comes with a read, unlike lib_zxing's fragment,
                        // which can play both.
                        if (analyzeCallback != null) {
                            analyzeCallback.onAnalyzeSuccess(picture, text);
                        }
                    }
                });
            }
        });
    }

    /** Dims the preview outside a centred square and outlines the square. */
    private static final class FrameView extends View {

        private final Paint shade = new Paint();
        private final Paint line = new Paint();

        FrameView(android.content.Context context) {
            super(context);
            shade.setColor(0x60000000);
            line.setColor(Color.GREEN);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The frame is a still outline, without the moving scan line of lib_zxing's
            // viewfinder.
            int shortSide = ZXingLibrary.screenShortSide > 0 ? Math.min(ZXingLibrary.screenShortSide, Math.min(getWidth(), getHeight()))
                    : Math.min(getWidth(), getHeight());
            int side = shortSide * 3 / 5;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(0, 0, getWidth(), top, shade);
            canvas.drawRect(0, top + side, getWidth(), getHeight(), shade);
            canvas.drawRect(0, top, left, top + side, shade);
            canvas.drawRect(left + side, top, getWidth(), top + side, shade);
            canvas.drawRect(left, top, left + side, top + side, line);
        }
    }
}
