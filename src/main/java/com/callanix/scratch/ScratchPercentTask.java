/*
 * Counts fully transparent pixels of the view's mask bitmap on a background thread and publishes
 * the cleared percentage to the view. When it finishes, it marks the view revealed and notifies
 * its listener once the percentage reaches maxPercent.
 */
package com.callanix.scratch;

import android.os.AsyncTask;

class ScratchPercentTask extends AsyncTask<Integer, Integer, Boolean> {

    final ScratchView view;

    ScratchPercentTask(ScratchView view) {
        this.view = view;
    }

    @Override
    protected final Boolean doInBackground(Integer... bitmapWH) {
        int pointNum = 0; // 已擦除(透明)的像素点数
        int width = bitmapWH[0], height = bitmapWH[1];
        // Copies the whole mask into view.pixels, which must hold at least width*height entries;
        // bitmapWH[0] is the width and bitmapWH[1] the height.
        view.maskBitmap.getPixels(view.pixels, 0, width, 0, 0, width, height);
        float total = width * height; // 像素点总数
        for (int i = 0; i < total; i++)
            pointNum = (view.pixels[i] == 0) ? pointNum + 1 : pointNum;
        int percent;
        if (pointNum >= 0 && total > 0) {
            // For example, 2500 cleared pixels of a 100x100 mask round to 25; a zero-sized mask
            // skips publishing and yields 0.
            percent = Math.round(pointNum * 100.0F / total);
            publishProgress(percent);
        } else {
            percent = 0;
        }
        return (percent >= view.maxPercent);
    }

    @Override
    protected final void onPostExecute(Boolean revealed) {
        super.onPostExecute(revealed);
        if (revealed && !view.revealed) {
                view.revealed = true;
                if (view.scratchListener != null)
                    view.scratchListener.onRevealed(view);
        }
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        view.percent = values[0];
        view.onPercentUpdated();
    }

}
