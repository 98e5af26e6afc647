/*
 * Holds one custom-detail row's view along with the adapter that created it.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MyCustomDetailHolder extends RecyclerView.ViewHolder {
        final MyCustomDetailAdapter adapter;

        public MyCustomDetailHolder(MyCustomDetailAdapter adapter,View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }
