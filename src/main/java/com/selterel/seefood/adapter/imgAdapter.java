/*
 * Shows one fixed-size square image view per string in the list, each loaded through
 * ImageLoaderUtils. The views are built in code rather than inflated, with their size and
 * right-hand gap given in dp and converted to pixels for the screen.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

/**
 * A strip of square thumbnails of a friend's latest moment photos.
 */
public class imgAdapter extends RecyclerView.Adapter<imgAdapter.ImgViewHolder> {

    private static final int SIZE_DP = 60;
    private static final int GAP_DP = 5;

    /**
     * Final and never replaced, so a changed list must be edited in place and the adapter notified
     * by whoever changed it.
     */
    private final List<String> list;
    private final Context context;

    public imgAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = dp(SIZE_DP);
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the square and cuts off the overflow, so pictures of any shape keep
        // their aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Only a right margin is set, so the last image also has a gap after it.
        params.rightMargin = dp(GAP_DP);
        imageView.setLayoutParams(params);
        return new ImgViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, int position) {
        ImageLoaderUtils.loadImage(context, list.get(position), holder.imageView);
    }

    private int dp(int value) {
        // Converts dp to pixels for the display's density and truncates; e.g. 60 dp gives 120 px
        // at density 2.0 and 90 px at density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImgViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
