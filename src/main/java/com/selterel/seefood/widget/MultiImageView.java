/*
 * Builds a grid of square image views from a list of urls inside a vertical layout, each row being
 * a horizontal LinearLayout. Cell size depends on the measured width, so both setList and
 * onMeasure lead to initView: whichever finds both a list and a width builds the grid, and a later
 * width change rebuilds it. Each cell loads its url through ImageLoaderUtils and reports taps with
 * its index in the list.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

/**
 * The photos of a moment: one photo alone at two thirds of the width, four in two rows of two,
 * otherwise three to a row (up to nine). Tapping a photo reports it and its index.
 */
public class MultiImageView extends LinearLayout {

    /**
     * Also sets the cell size when four photos are laid out in rows of two.
     */
    private static final int MAX_PER_ROW = 3;

    private List<String> imagesList;
    private OnItemClickListener mOnItemClickListener;
    private int maxWidth;
    /**
     * 4dp in pixels, used both between cells in a row and between rows.
     */
    private final int gap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows these photo urls; the grid is built once the view's width is known.
     */
    public void setList(List<String> lists) {
        imagesList = lists;
        // Before the first measure maxWidth is 0; requestLayout makes onMeasure run, and that
        // builds the grid once the width is known.
        if (maxWidth > 0) {
            initView();
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilds only when the content width changes, so repeated measures at the same width
        // keep the existing children.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (width > 0 && width != maxWidth) {
            maxWidth = width;
            if (imagesList != null && !imagesList.isEmpty()) {
                initView();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        removeAllViews();
        // A null or empty list leaves the view with no children.
        if (imagesList == null || imagesList.isEmpty() || maxWidth <= 0) {
            return;
        }
        // Beyond nine urls only the first nine are shown.
        int count = Math.min(imagesList.size(), 9);
        if (count == 1) {
            // A lone photo is a square of two thirds of the width, e.g. 200px for a 300px width.
            int size = maxWidth * 2 / 3;
            addView(createImageView(0, size), new LayoutParams(size, size));
            return;
        }
        int perRow = count == 4 ? 2 : MAX_PER_ROW;
        // The width is always split into three cells with two gaps, e.g. 300px with an 8px gap
        // gives (300 - 16) / 3 = 94px; with four photos the two rows of two use the same cells and
        // leave the right third empty.
        int size = (maxWidth - gap * (MAX_PER_ROW - 1)) / MAX_PER_ROW;
        // Rows start at 0, perRow, 2 * perRow and so on: five photos give rows 0-2 and 3-4.
        for (int rowStart = 0; rowStart < count; rowStart += perRow) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Gaps go only between rows and between cells of a row, never before the first.
            if (rowStart > 0) {
                rowParams.topMargin = gap;
            }
            addView(row, rowParams);
            for (int i = rowStart; i < Math.min(rowStart + perRow, count); i++) {
                LayoutParams params = new LayoutParams(size, size);
                if (i > rowStart) {
                    params.leftMargin = gap;
                }
                row.addView(createImageView(i, size), params);
            }
        }
    }

    private ImageView createImageView(final int position, int size) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setMinimumWidth(size);
        imageView.setMinimumHeight(size);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the index into the url list as it was given to setList.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        ImageLoaderUtils.loadImage(getContext(), imagesList.get(position), imageView);
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
