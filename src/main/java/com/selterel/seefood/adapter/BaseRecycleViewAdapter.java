/*
 * Base adapter that keeps the shown moments in one list shared with the screens. The screens
 * change it through getDatas or setDatas and then notify the adapter themselves.
 */
package com.selterel.seefood.adapter;

import android.support.v7.widget.RecyclerView;

import com.selterel.seefood.modle.CircleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the friend circle lists: holds the moments shown, which the screens replace, extend and
 * change in place before notifying.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<CircleItem> datas = new ArrayList<>();

    /**
     * @return the shown list itself (never null)
     */
    public List<CircleItem> getDatas() {
        // Replaces a null left by setDatas(null) with a new empty list, so callers may add to the
        // result at once.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    /**
     * Shows this list; the caller then notifies the change.
     */
    public void setDatas(List<CircleItem> datas) {
        this.datas = datas;
    }
}
