/*
 * Screen where a logged-in user edits their profile and avatar. It loads the user stored by
 * userSqliteDao, fills the form from it and tracks the chosen sex through the radio group. The
 * avatar runs through a chain of activity results: a bottom popup leads to the camera (request 1)
 * or the gallery (request 2), both go to a crop (request 3), and the cropped bitmap is saved as
 * JPEG and uploaded, its returned URL kept in userIcon. The submit text in the header sends the
 * form and userIcon to the server; on success it updates the user content provider and the
 * helper's profile manager, then returns the new icon, nickname and description to the caller and
 * finishes. initTitleView must create tvRight before initOnclick attaches to it, and initData must
 * set contentResolver before a submit succeeds.
 */
package com.selterel.seefood.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.easeui.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.contentprovider.UserDataContentObserverListener;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.modlerequest.EditUeserBean;
import com.selterel.seefood.modle.present.output.UpImage;
import com.selterel.seefood.net.api.UpLoadImageUtils.UpImageHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.UserDataCommentUtil;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;

/**
 * @描述 修改个人信息的界面
 */
public class EditMyselfActivity extends MyBaseAppCompatActivity implements View.OnClickListener{
    private static final String TAG = "EditMyselfActivity";
    /**
     * Null when no user is stored; initView and the submit handler both branch on this.
     */
    UserInfoBean user;

    @BindView(R.id.iv_editmyself_headProtrait)
    CircleImageView ivEditmyselfHeadProtrait;
    @BindView(R.id.et_userNickName)
    EditText etNickName;
    @BindView(R.id.et_userRealName)
    EditText etName;
    @BindView(R.id.et_user_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.et_userdescr)
    EditText etUserdescr;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.ll_rootView)
    LinearLayout llRootView;
    @BindView(R.id.ll_editmyself_headPortrait)
    LinearLayout rlEditmyselfHeadPortrait;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.rv_head_photo)
    RelativeLayout rvHeadPhoto;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rg_man)
    RadioButton rgMan;
    @BindView(R.id.rg_women)
    RadioButton rgWomen;




    /**
     * Starts as the stored avatar URL and is replaced by the URL from a successful upload; it is
     * only put into the submit request when non-empty.
     */
    String userIcon;
    private Button takePhotoBtn;
    private Button localPhotoBtn;
    private Button cancelBtn;
    private TextView tvRight;
    /**
     * A new PopupWindow is made on each showPopWindow call; the popup buttons dismiss whichever
     * one was made last.
     */
    private PopupWindow popupWindow;
    private View popView;
    private HashMap<String, Object> map;
    // 图片名称
    private String picName;
    private UserSqliteDao userSqliteDao;
    ContentResolver contentResolver;

    /**
     * Made in initData and has its listener removed in onDestroy.
     */
    private UserDataContentObserverListener userDataContentObserver;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_edit_myself;
    }

    /**
     * Adds a "提交" submit label to the right of the header; this TextView is the view whose click
     * sends the form.
     */
    @Override
    protected void initTitleView() {
        tvTitle.setText("编辑个人信息");
        tvRight = new TextView(this);
        RelativeLayout.LayoutParams  params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Right margin of 15 dp, converted to pixels for this screen's density.
        params.setMargins(0,0,DensityUtil.dp2px(this,15),0);
        tvRight.setLayoutParams(params);
        tvRight.setText("提交");
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setTextColor(Color.parseColor("#666666"));
        rlHeadBackground.addView(tvRight);

    }
    ProgressAlertDialog progressAlertDialog;
    @Override
    protected void initView() {
        // Shown while the profile update is in flight and dismissed by its callbacks.
        progressAlertDialog = new ProgressAlertDialog(this);
        userSqliteDao = BaseApplication.userSqliteDao;
         user = userSqliteDao.getUser();
        if (null!=user) {
            userIcon = user.getUserIcon();
        }
        ImageLoaderUtils.loadImageOvride(this,userIcon,ivEditmyselfHeadProtrait);
        // The popup layout is inflated once and reused by every PopupWindow made in showPopWindow.
        popView = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        takePhotoBtn = (Button) popView.findViewById(R.id.take_photo);
        localPhotoBtn = (Button) popView.findViewById(R.id.local_photo);
        cancelBtn = (Button) popView.findViewById(R.id.btn_cancel);
        takePhotoBtn.setOnClickListener(this);
        localPhotoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        if (null!=user) {
            etNickName.setText(user.getUserNickname());
            etName.setText(user.getUserRealname());
            // The listener is registered before the saved sex is restored below, so
            // rgMan.setChecked or rgWomen.setChecked also runs it and sets sex to match.
            rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // 当RadioButton的选项发生变化时候的回调，同一时刻只能有一个RadioButton被选中
                    switch(group.getCheckedRadioButtonId()){
                        case R.id.rg_man:
                            sex = "man";
                            break;
                        case R.id.rg_women:
                            sex = "women";
                            break;

                    }
                }
            });
            String userMobile = user.getUserMobile();
            etPhoneNumber.setText(userMobile);
            etUserdescr.setText(user.getUserDesc());
            String userSex = user.getUserSex();
            // An empty or unknown stored value checks neither button, so sex stays at its default
            // "man".
            if (!TextUtils.isEmpty(userSex)) {
                if (userSex.equals("man")) {
                    rgMan.setChecked(true);
                } else if (userSex.equals("women")) {
                    rgWomen.setChecked(true);
                }
            }
        }else {
            UiUtils.showToast("您还没有登录",this);
        }
    }

    @Override
    protected void initOnclick() {
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {  //左上角的箭头---返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlEditmyselfHeadPortrait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Tapping the head photo row opens the camera/gallery popup.
        rvHeadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed before sending, so a name of only spaces is sent as an empty
                // string.
                String nickName = etNickName.getText().toString().trim();
                String realName = etName.getText().toString().trim();
                String desc = etUserdescr.getText().toString().trim();
                if (null==user) {
                    UiUtils.showToast("请登录",EditMyselfActivity.this);
                }else {
                    String userId = user.getUserId();
                    EditUeserBean editUeserBean = new EditUeserBean();
                    editUeserBean.setUserId(userId);
                    editUeserBean.setUserDesc(desc);
                    editUeserBean.setUserNickname(nickName);
                    editUeserBean.setUserRealname(realName);
                    // sex holds the radio group's last choice, or "man" if it was never changed.
                    editUeserBean.setUserSex(sex);
                    // When no avatar is known, the icon is left unset in the request rather than
                    // sent as empty.
                    if (!TextUtils.isEmpty(userIcon)) {
                        editUeserBean.setUserIcon(userIcon);
                    }
                    // The dialog is closed in onError or at the end of onNext, whatever code the
                    // server returns.
                    progressAlertDialog.show();
                    UserCenterHttpUtils.getInstance().toFixPerssonMessage(editUeserBean, new Observer<UserInfoBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            UiUtils.showToast(e.getMessage(),EditMyselfActivity.this);
                            progressAlertDialog.dismiss();
                        }

                        @Override
                        public void onNext(UserInfoBean userInfoBean) {
                            Log.i("MYTAG", "userInfoBean:" + userInfoBean.toString());
                            // Code 0 means saved and -1 shows the server's message; any other code
                            // only closes the dialog.
                            int code = userInfoBean.getCode();

                            if (code == 0) {
                                UiUtils.showToast("修改成功",EditMyselfActivity.this);

                                // 服务器保存后在保存到本地
                                String userIcon = userInfoBean.getUserIcon();
                                String nickName = userInfoBean.getUserNickname();
                                String dec = userInfoBean.getUserDesc();
                                // The server's returned values, not the typed ones, are written to
                                // the local user store through the content resolver set in
                                // initData.
                                ContentValues userContentValues = UserDataCommentUtil.getUserContentValues(userInfoBean);
                                Uri appUserUri = UserDataCommentUtil.getAppUserUri();
                                contentResolver.update(appUserUri, userContentValues, null, null);
                                // Keeps the profile manager's nick and avatar in step with the
                                // saved profile.
                                BaseHelper.getInstance().getUserProfileManager().setCurrentUserNick(nickName);
                                BaseHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userIcon);

                                // 刷新用户页面数据
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("userIcon",userIcon);
                                bundle.putString("userNickname",nickName);
                                bundle.putString("dec",dec);
                                intent.putExtras(bundle);

                                // The result must be set before finish() so the caller receives
                                // it.
                                setResult(RESULT_OK,intent);
                                finish();

                            } else if(code == -1){
                                UiUtils.showToast(userInfoBean.getMessage(),EditMyselfActivity.this);
                            }
                            progressAlertDialog.dismiss();
                        }
                    });

                }

            }
        });

    }

    @Override
    protected void initData(Intent savedInstanceState) {
        // Needed before a successful submit, whose onNext calls update on this resolver.
        contentResolver = getContentResolver();
        userDataContentObserver = new UserDataContentObserverListener(this);
        userDataContentObserver.setOnDataBaseListener(new UserDataContentObserverListener.onDataBaseListener() {
            @Override
            public void onDataBaseChange(Uri uri) {

            }
        });
    }
    /**
     * Default sex sent when the user never touches the radio group.
     */
    String sex = "man";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo:
                capture();
                break;
            case R.id.local_photo:
                selectToPic();
                break;
            case R.id.btn_cancel:
                // Cancel restores full window brightness, undoing the 0.6 dim from showPopWindow.
                popupWindow.dismiss();
                setBackgroundAlpha(1);
                break;
            default:
                break;
        }
    }

    // 拍照
    private void capture() {
        popupWindow.dismiss();
        // The current time in milliseconds, as a decimal string, gives each photo a fresh file
        // name.
        picName = System.currentTimeMillis() + "";
        // 启动系统相机程序
        Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to a FileProvider content URI; getUriForFile throws unless a provider
        // with this authority covers the external storage path.
        intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.selterel.seefood.fileProvider", new File(Environment.getExternalStorageDirectory(), picName)));
        startActivityForResult(intent_photo, 1);
    }

    // 从相册选择图片
    private void selectToPic() {
        popupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // 如果朋友们要限制上传到服务器的图片类型时可以直接写如：image/jpeg 、 image/png等的类型
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    @SuppressLint("InlinedApi")
    final void showPopWindow() {
        //获取屏幕宽度
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        //创建PopupWindow对象
        popupWindow = new PopupWindow(popView, screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // With outside touch and focus both off, tapping elsewhere does not close the popup; only
        // its buttons do.
        popupWindow.setOutsideTouchable(false);
        // 设置点击窗口外边窗口不消失
        popupWindow.setFocusable(false);
        // 在底端显示
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.6f);
    }

    /**
     * Sets the alpha of the whole activity window: 0.6 dims it behind the popup and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }


    private static final String IMAGE_UNSPECIFIED = "image/*";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning request restores brightness first, including a cancelled camera or
        // gallery.
        setBackgroundAlpha(1);
        switch (requestCode) {
            // 如果是直接从相册获取
            case 2:
                // The gallery returns the picked image's URI in data; a null data skips cropping.
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            //如果是调用相机拍照时
            case 1:
                // Built the same way as in capture(), so it finds the file the camera was told to
                // write; it only exists if a photo was taken.
                File temp = new File(Environment.getExternalStorageDirectory() + "/" + picName);
                if (temp.exists()) {
                    startPhotoZoom(FileProvider.getUriForFile(this, "com.selterel.seefood.fileProvider", temp));
                }
                break;
            // 取得裁剪后的图片
            case 3:
                // The crop returns the bitmap inside data's extras; a null data means nothing is
                // applied.
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }
    }

    // 裁剪图片
    public void startPhotoZoom(Uri uri) {

        // Asks a crop activity for a 1:1 square scaled to 150 by 150 pixels; "return-data" true
        // puts the bitmap in the result extras under "data", which setPicToView reads for request
        // 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED); // uri是已经选择的图片Uri
        // The crop app needs read permission because the URI may be a FileProvider content URI
        // from the camera path.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150); // 输出图片大小
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    //图片处理
    public void setPicToView(Intent data) {
        // Takes the cropped bitmap, writes it as a JPEG, uploads it and shows it as the new
        // avatar.
        Bundle extras = data.getExtras();

        if (extras != null) {
            // A local dialog, separate from the submit dialog, covers only the upload.
            final ProgressAlertDialog progressAlertDialog = new ProgressAlertDialog(this);
            progressAlertDialog.show();
            Bitmap photo = extras.getParcelable("data");
            // 将图片处理为二进制文件

            try {
                String sdcardPath = Environment.getExternalStorageDirectory().getPath();
                // The same file name is used each time, so every new crop overwrites the previous
                // upload file.
                File file = new File(sdcardPath + "/myself.jpg");
                FileOutputStream outputStream = new FileOutputStream(file);
                // JPEG quality 60 out of 100 keeps the upload small.
                photo.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                UiUtils.showLog("file",file.length()+"");
                // The stream is closed before the upload so the file holds the whole image when it
                // is read.
                outputStream.close();

                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                // The image goes in a multipart part named "file", carrying the file's own name.
                MultipartBody.Part userImage = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // On code 0 the returned URL becomes userIcon, but the profile only uses it once
                // the user submits the form.
                UpImageHttpUtils.getInstance().toUpLoadImage("user_image", userImage, new Observer<UpImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.showLog(e.getMessage());
                        progressAlertDialog.dismiss();
                    }

                    @Override
                    public void onNext(UpImage upImage) {
                        UiUtils.showLog("UpImage=====" + upImage.toString());
                        int code = upImage.getCode();
                        progressAlertDialog.dismiss();
                        if (code == 0) {
                            userIcon = upImage.getFileUrl();
                            UiUtils.showLog(userIcon);
                        } else if(code == -1){
                            UiUtils.showToast(upImage.getMessage(),EditMyselfActivity.this);
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure writing the file or starting the upload lands here and shows a
                // failure toast.
                Log.e(TAG, "setPicToView: ",e );
                progressAlertDialog.dismiss();
                UiUtils.showToast("图片上传失败",this);
            }

            // The preview changes to the cropped image whether or not the upload succeeded.
            ivEditmyselfHeadProtrait.setImageBitmap(photo);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener set in initData once the screen is destroyed.
        if (userDataContentObserver!=null) {
            userDataContentObserver.removeOnDataBaseListener();
        }
    }
}
