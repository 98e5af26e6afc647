/*
 * Collects photos of the front and back of an ID card and submits them for verification, or, when
 * verifyState is 1, shows card info fetched from the presenter instead. Tapping a card image
 * records which side it is in isFrontSide and opens a picker popup. A camera result (request 2) or
 * a gallery result (request 3) is scaled, shown in the matching ImageView and saved, and the saved
 * path goes into frontPath or backPath. Submit is enabled once both paths are set, and the
 * presenter's success and error callbacks set the static verifySuccess flag and update the form.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketsdk.contract.VerifyIDContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.VerifyIDPresenter;
import com.easemob.redpacketsdk.utils.FileUtil;
import com.easemob.redpacketui.IdRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.common.ImageUtils;
import com.easemob.redpacketui.ui.base.BaseFragment2;
import com.easemob.redpacketui.widget.PhotoPickerPopup;

import java.io.File;

public class VerifyIDFragment extends BaseFragment2 implements View.OnClickListener, VerifyIDContract.View, LoadingCallback {
    private ImageView frontImage, backImage;
    private Button submitButton;
    private TextView hintText;

    /**
     * Static path of the photo the camera is asked to write; set in openCamera and read when
     * request 2 returns.
     */
    private static String imagePath = "";
    private String frontPath = "";
    private String backPath = "";
    /**
     * Chooses which side the next picked image fills; set by the tapped image in onClick.
     */
    private boolean isFrontSide = true;
    PhotoPickerPopup menuPopup;
    private int verifyState; //认证状态
    private String failMessage = "";
    /**
     * Static flag set to true on verify success and false on verify error.
     */
    public static boolean verifySuccess = false;

    public static VerifyIDFragment newInstance(int verifyState, String failMessage) {
        VerifyIDFragment fragment = new VerifyIDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("args_verify_state", verifyState);
        bundle.putString("args_verify_fail_message", failMessage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(IdRes.verify_id_layout);
    }

    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window; showPickerPopup dims it to 0.2 while the
        // picker is open.
        Window mWindow = getActivity().getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = alpha;
        mWindow.setAttributes(lp);
    }

    public void showPickerPopup(View view) {
        // The popup is built once and reused, with this fragment handling its clicks and
        // dismissal.
        if (menuPopup == null) {
            menuPopup = new PhotoPickerPopup(mContext, new DialogClickListener(this));
            menuPopup.setOnDismissListener(new PopupDismissListener(this));
        }
        setWindowAlpha(0.2f);
        menuPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void initViews(View parent, Bundle bundle) {
        if (getArguments() != null) {
            verifyState = getArguments().getInt("args_verify_state");
            failMessage = getArguments().getString("args_verify_fail_message");
        }

        // Any state other than 1 shows the upload form; state 2 also shows the failure message as
        // the hint.
        if (verifyState != 1) {
            parent.findViewById(IdRes.layout_id_card_upload).setVisibility(View.VISIBLE);
            frontImage = (ImageView) parent.findViewById(IdRes.iv_id_card_front);
            backImage = (ImageView) parent.findViewById(IdRes.iv_id_card_back);
            submitButton = (Button) parent.findViewById(IdRes.btn_submit_id_card);
            hintText = (TextView) parent.findViewById(IdRes.tv_verify_hint);
            // Submit stays disabled until enableSubmitIfReady sees both sides.
            submitButton.setEnabled(false);
            submitButton.setOnClickListener(this);
            frontImage.setOnClickListener(this);
            backImage.setOnClickListener(this);

            if (verifyState == 2) {
                hintText.setText(failMessage);
            }
        } else {
            parent.findViewById(IdRes.layout_id_card_upload).setVisibility(View.GONE);
            // State 1 shows the info panel and loads the card info, which arrives in
            // showIDCardInfo.
            parent.findViewById(IdRes.layout_id_card_info).setVisibility(View.VISIBLE);
            ((VerifyIDContract.Presenter) mPresenter).getIDCardInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_verify_id;
    }

    public void openCamera() {
        try {
            // A null directory leads to the storage toast instead of the camera.
            File file = FileUtil.getInstance().getImagePath();
            if (file != null) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                Intent mIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                File f = new File(file, FileUtil.getInstance().createImageName());
                // The path is remembered before the camera starts, because the result carries no
                // path when EXTRA_OUTPUT is set.
                imagePath = f.getAbsolutePath();
                Uri mPhotoUri = Uri.fromFile(f);
                mIntent.putExtra("orientation", 0);
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                startActivityForResult(mIntent, 2);
            } else {
                showToastMsg(mContext.getString(StringRes.redpacket_sd_tip));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadStart() {
        getActivity().onBackPressed();
    }

    @Override
    public void onLoadEnd() {

    }

    public void openGallery() {
        // Gallery picks come back with request code 3.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*"); // 设置文件类型
        startActivityForResult(intent, 3);
    }

    @Override
    public IBasePresenter createPresenter() {
        return newPresenter();
    }

    public void enableSubmitIfReady() {
        // Enables submit and hides the hint only when both paths are non-empty; it never disables
        // submit again.
        if (!TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(backPath)) {
            submitButton.setEnabled(true);
            hintText.setVisibility(View.GONE);
        }
    }

    public VerifyIDContract.Presenter<VerifyIDContract.View> newPresenter() {
        return new VerifyIDPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = ImageUtils.loadScaledBitmap(imagePath);

            // The scaled bitmap is saved through ImageUtils, and the returned path, not the camera
            // file, is what gets submitted.
            if (isFrontSide) {
                frontImage.setImageBitmap(bitmap);
                frontPath = ImageUtils.saveBitmap(mContext, bitmap);
                enableSubmitIfReady();
            } else {
                backImage.setImageBitmap(ImageUtils.loadScaledBitmap(imagePath));
                backPath = ImageUtils.saveBitmap(mContext, bitmap);
                enableSubmitIfReady();
            }
        }

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // A gallery result without data is ignored.
            if (data == null) {
                return;
            }

            Uri uri = data.getData();
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                //查询选择图片
                Cursor cursor = mContext.getContentResolver().query(
                        uri,
                        new String[]{MediaStore.Images.Media.DATA},
                        null,
                        null,
                        null);
                //返回 没找到选择图片
                if (cursor == null) {
                    showToastMsg(mContext.getString(StringRes.redpacket_no_image_tip));
                } else {
                    //光标移动至开头 获取图片路径
                    cursor.moveToFirst();
                    // Reads the first row's DATA column; the cursor is closed before the image is
                    // decoded.
                    String picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                    Bitmap bitmap = ImageUtils.loadScaledBitmap(picPath);
                    if (isFrontSide) {
                        frontImage.setImageBitmap(bitmap);
                        frontPath = ImageUtils.saveBitmap(mContext, bitmap);
                        enableSubmitIfReady();
                    } else {
                        backImage.setImageBitmap(bitmap);
                        backPath = ImageUtils.saveBitmap(mContext, bitmap);
                        enableSubmitIfReady();
                    }
                }
            } else {
                Bitmap bitmap = ImageUtils.loadScaledBitmap(uri.getPath());
                if (isFrontSide) {
                    frontImage.setImageBitmap(bitmap);
                    frontPath = ImageUtils.saveBitmap(mContext, bitmap);
                    enableSubmitIfReady();
                } else {
                    backImage.setImageBitmap(bitmap);
                    backPath = ImageUtils.saveBitmap(mContext, bitmap);
                    enableSubmitIfReady();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Taps within the throttle window are ignored; each branch checks the tapped id.
        if (!ClickThrottle.isFastDoubleClick()) {
            int id = v.getId();

            if (id == IdRes.btn_submit_id_card) {
                ((VerifyIDContract.Presenter) mPresenter).VerifyID(frontPath, backPath);
                showLoading();
            }

            if (id == IdRes.iv_id_card_front) {
                isFrontSide = true;
                showPickerPopup(frontImage);
            }

            if (id == IdRes.iv_id_card_back) {
                isFrontSide = false;
                showPickerPopup(backImage);
            }
        }
    }

    @Override
    public void onIDCardInfoError(String code, String message) {
        showToastMsg(message);
    }

    @Override
    public void onVerifyIDError(String code, String message) {
        // Clears the flag and stops loading, leaving the form editable for another try.
        verifySuccess = false;
        hideLoading();
        showToastMsg(message);
    }

    @Override
    public void onVerifyIDSuccess(String code) {
        // Locks the form so the same images cannot be submitted again, then shows the verifying
        // hint dialog.
        verifySuccess = true;
        hideLoading();
        submitButton.setEnabled(false);
        frontImage.setClickable(false);
        backImage.setClickable(false);
        submitButton.setText(StringRes.redpacket_SubmitBtnOK);
        HintDialogFragment dialogFragment = HintDialogFragment.newInstance(getString(StringRes.redpacket_id_card_verifying), 102);
        dialogFragment.setListener(this);
        if (getActivity() != null) {
            dialogFragment.show(getSupportFragmentManager(getActivity()), "HintMessageDialog");
        }
    }

    @Override
    public void showIDCardInfo(String userName, String idNumber) {
        ((TextView) getView().findViewById(IdRes.tv_id_card_name)).setText(userName);
        ((TextView) getView().findViewById(IdRes.tv_id_card_number)).setText(idNumber);
    }
}
