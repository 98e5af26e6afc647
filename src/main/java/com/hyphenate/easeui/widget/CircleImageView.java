/*
 * Turns whatever drawable the image view holds into a bitmap, wraps it in a clamped BitmapShader
 * and paints a circle with that shader instead of the normal image drawing. The constructors,
 * every image setter and a self-invalidating drawable all end in resetBitmap, which rebuilds the
 * bitmap and the shader. onSizeChanged and resetBitmap both update the shader matrix, which scales
 * the bitmap and centres it on the padded content.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that shows its image cropped to the largest centred circle, scaled to fill it.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * Either the drawable's own bitmap, shared with the BitmapDrawable rather than copied, or a
     * new bitmap drawn from the drawable.
     */
    private Bitmap bitmap;
    private BitmapShader bitmapShader;
    /**
     * ImageView's constructor may set an image (android:src) before these fields exist; the
     * bitmap is then taken at the end of this class's constructor.
     */
    private boolean ready;
    /** True while the drawable is being drawn into a new bitmap. */
    private boolean drawingBitmap;

    public CircleImageView(Context context) {
        super(context);
        ready = true;
        resetBitmap();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ready = true;
        resetBitmap();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ready = true;
        resetBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetBitmap();
    }

    /**
     * A drawable that changes by itself (e.g. a cross-fade) is drawn again into the circle.
     */
    @Override
    public void invalidateDrawable(Drawable dr) {
        if (ready && !drawingBitmap && dr == getDrawable()) {
            resetBitmap();
        } else {
            super.invalidateDrawable(dr);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShaderMatrix();
    }

    private void resetBitmap() {
        if (!ready) {
            return;
        }
        // Drawing the drawable may make it invalidate itself, which calls invalidateDrawable. The
        // flag sends that call to the superclass instead of recursing into resetBitmap.
        drawingBitmap = true;
        try {
            bitmap = toBitmap(getDrawable());
        } finally {
            drawingBitmap = false;
        }
        bitmapShader = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setShader(bitmapShader);
        updateShaderMatrix();
        invalidate();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so a plain color drawable, for instance, is
        // drawn into a 2 by 2 bitmap and then stretched over the circle.
        int width = Math.max(drawable.getIntrinsicWidth(), 2);
        int height = Math.max(drawable.getIntrinsicHeight(), 2);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return result;
    }

    /**
     * Scales the bitmap so its shorter side fills the view's content square, centred.
     */
    private void updateShaderMatrix() {
        if (bitmapShader == null) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the view is 0 by 0; the matrix is then set once onSizeChanged runs.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // Scales by the larger ratio so the bitmap covers the content. A 200x100 bitmap in 100x100
        // content gives scale max(0.5, 1) = 1. With no padding, dx = (100 - 200) / 2 = -50, which
        // cuts 50 px from each side.
        float scale = Math.max(contentWidth / bitmap.getWidth(), contentHeight / bitmap.getHeight());
        float dx = getPaddingLeft() + (contentWidth - bitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (contentHeight - bitmap.getHeight() * scale) / 2f;
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(dx, dy);
        bitmapShader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without an image, because super.onDraw is never called.
        if (bitmapShader == null) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius is half the shorter side: 120 by 80 content gives a circle of radius 40,
        // centred in the content.
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        canvas.drawCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f, radius, bitmapPaint);
    }
}
