/*
 * Click handler for the send-fruit dialog that closes the dialog and hides the map marker the
 * dialog was opened for.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.mapapi.map.Marker;

class FruitMapFragment$9 implements View.OnClickListener {
    final Marker markre;
    final AlertDialog sendFruitDialog;
    final FruitMapFragment fragment;

     FruitMapFragment$9(FruitMapFragment fragment, AlertDialog alertDialog, Marker marker) {
        this.fragment = fragment;
        this.sendFruitDialog = alertDialog;
        this.markre = marker;
    }

    @Override
    public void onClick(View v) {
        this.sendFruitDialog.dismiss();
        // The marker is hidden rather than removed, so the marker object stays attached to the
        // map.
        this.markre.setVisible(false);
    }
}
