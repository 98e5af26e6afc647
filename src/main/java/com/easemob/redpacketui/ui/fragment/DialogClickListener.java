/*
 * Click handler for the photo-source popup of the ID verification screen: the camera button opens
 * the camera, the gallery button opens the gallery, and any click then dismisses the owner's menu
 * popup.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;

import com.easemob.redpacketui.IdRes;

/**
 * Pop window menu.
 * 1.Camera, open camera capture.
 * 2.Gallery, open gallery store image.
 */
class DialogClickListener implements View.OnClickListener {

    final VerifyIDFragment owner;

    DialogClickListener(VerifyIDFragment verifyIDFragment) {
        owner = verifyIDFragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.btn_camera) {
            owner.openCamera();
        }

        if (v.getId() == IdRes.btn_gallery) {
            owner.openGallery();
        }

        owner.menuPopup.dismiss();
    }
}
