/*
 * Inflates the item_spike layout and appends it as the last child of the given parent, returning
 * the new view.
 */
package com.selterel.seefood.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;

public class viewGroupUntil {
    /**
     * 填充一个View
     */

    public static View addItemView(ViewGroup parent) {
        // Inflated without a root, so addView gives it default layout params.
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spike, null);
        parent.addView(view);
        return view;
    }

}
