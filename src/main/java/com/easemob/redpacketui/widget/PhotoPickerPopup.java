/*
 * Popup menu that inflates its own layout and wires all three buttons to one click listener
 * supplied by the caller.
 */
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.easemob.redpacketui.R;

/**
 * Bottom menu for an ID card photo: take a picture (btn_camera), pick one from the gallery
 * (btn_gallery) or cancel. Every button reports to the listener given, which decides by the
 * button's id. A tap outside closes the menu.
 */
public class PhotoPickerPopup extends PopupWindow {

    public PhotoPickerPopup(Context context, View.OnClickListener listener) {
        // The popup is full width and as tall as its content. It is focusable (last argument), so
        // it takes key input and the back key can close it.
        super(LayoutInflater.from(context).inflate(R.layout.rp_popup_photo_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        content.findViewById(R.id.btn_camera).setOnClickListener(listener);
        content.findViewById(R.id.btn_gallery).setOnClickListener(listener);
        content.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable to close on outside touches. A fully transparent
        // one leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
