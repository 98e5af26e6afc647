/*
 * Feeds the custom-detail list a constant five rows, each inflated from my_custom_details_item. No
 * data is bound to them.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selterel.seefood.R;

class MyCustomDetailAdapter extends RecyclerView.Adapter<MyCustomDetailHolder> {
    final MyCustomDetailActivity activity;

    MyCustomDetailAdapter(MyCustomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public MyCustomDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is inflated against parent so it gets that parent's layout params.
        // attachToRoot is false because the RecyclerView attaches the view itself.
        MyCustomDetailHolder holder = new MyCustomDetailHolder(this, LayoutInflater.from(activity).inflate(R.layout.my_custom_details_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyCustomDetailHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always shows five rows.
        return 5;
    }
}
