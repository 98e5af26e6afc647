/*
 * Lets the user write a post from text, up to nine photos and an optional street address, then
 * submits it. onCreate binds the views, loads the stored user and seeds the photo list, adding one
 * photo from the intent in screenshot mode. It then wires the grid and buttons. The grid shows
 * that shared list plus an add cell, and picking photos through GalleryFinal replaces the list's
 * contents. The send button uploads each photo separately and joins the returned URLs in
 * upMyImage; after the last success toCreateMoment submits the post, broadcasts moment_fresh and
 * finishes. sum, upMyImage and uploadBatch are upload state that initEmpty resets.
 */
package com.selterel.seefood.ui.activity.discover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.b.a.b;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.bumptech.glide.Glide;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.listener.GlidePauseOnScrollListener;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CreateMomentParam;
import com.selterel.seefood.modle.present.output.UpImage;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.api.UpLoadImageUtils.UpImageHttpUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.GlideImageLoader;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;

public class EditCircleActivity extends Activity {


    /***
     * 申明拍照常量
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    /**
     * 申明相册常量
     */
    private final int REQUEST_CODE_GALLERY = 1001;

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    //添加地址定位所需的变量
    private LocationMode tempMode = LocationMode.Hight_Accuracy;
    private String tempcoor = "gcj02";
    /**
     * Created in onCreate with myListener registered on it; InitLocation configures it and the
     * location row starts it on every tap.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Overwritten on every location callback, even with an empty address, while mylocation changes
     * only when the address is non-empty; toCreateMoment passes both to the post parameters.
     */
    String locationAddrStr = "";
    String mylocation;
    /**
     * Comma-joined list of uploaded image URLs for the current send round, in the order the
     * uploads succeed; initEmpty clears it.
     */
    String upMyImage = "";
    String trim;
    ProgressAlertDialog progressAlertDialog;
    /**
     * Counts successful uploads in the current round until the last one arrives; with three photos
     * it goes 0 to 1 to 2, and the third success sees sum == size - 1 and submits the post.
     */
    int sum = 0;
    /**
     * Round number for uploads; each upload callback captures the value current when the round
     * began and does nothing if initEmpty has since advanced it.
     */
    int uploadBatch = 0;
    List<PhotoInfo> mPhotoList;
    /**
     * Built in initData, so it is still null before then; the GalleryFinal callback checks for
     * that.
     */
    ImageAdapter adapter;
    private PhotoInfo photoinfo;
    private UserInfoBean user;
    /**
     * Taken from the launching intent; when it is non-empty the add cell shows no drawable and
     * tapping it does nothing, so the user cannot add photos.
     */
    String Edittype;

    /**
     * Receives fixes from the Baidu client after llLocation starts it and fills the location
     * label.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            locationAddrStr = location.getAddrStr();

            if (!TextUtils.isEmpty(locationAddrStr)) {

                // Stopping here matters because the scan span of 1000 ms would otherwise keep
                // requesting fixes; empty results leave the client running to try again.
                mLocationClient.stop();
                tvLocation.setText(locationAddrStr);
                mylocation = locationAddrStr;
            }
        }
    }

    /**
     * Must run before mLocationClient.start(); the location click handler calls it right before
     * every start.
     */
    final void InitLocation() {

        //设置定位参数
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(tempMode); // 设置定位模式
        option.setCoorType(tempcoor); // 返回的定位结果坐标系为gcj02
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息

        mLocationClient.setLocOption(option);

    }

    /**
     * Holds the same list object as the activity field, so clear, addAll and remove on mPhotoList
     * show up after notifyDataSetChanged; assigning a new list to the activity field would leave
     * this adapter on the old one.
     */
    class ImageAdapter extends BaseAdapter {

        LayoutInflater inflater;
        Context context;
        List<PhotoInfo> mPhotoList;

        public ImageAdapter(Context context, List mPhotoList) {
            super();

            this.context = context;
            this.mPhotoList = mPhotoList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Adds one cell for the add button while there is room: 4 photos give 5 cells with
            // position 4 as the add cell, and 9 photos give 9 cells with no add cell.
            int count = mPhotoList.size();
            if (count < 9) {
                count += 1;
            }
            return count;
        }

        @Override
        public PhotoInfo getItem(int position) {
            return mPhotoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item view on every call and ignores convertView, so no view holder or
            // recycling state is kept.
            View view = inflater.inflate(R.layout.item_created_image, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
            // Same test as the grid's click handler: the cell just past the last photo is the add
            // cell, and only while fewer than nine photos are shown.
            if (position == mPhotoList.size() && mPhotoList.size() < 9) {
                if (TextUtils.isEmpty(Edittype)) {
                    iv.setBackgroundResource(R.drawable.bg_portrait_hover);
                }
            } else {
                String path = mPhotoList.get(position).getPhotoPath();


                // GIF paths go through ImageLoaderUtils with a placeholder resource; all other
                // paths load directly with Glide.
                if (path.endsWith(".gif")) {

                    // 2130838296: gif 加载时的占位图
                    ImageLoaderUtils.loadImageGif(context, path, iv, 2130838296);
                } else {
                    Glide.with(context).load(path).into(iv);

                }

            }
            return view;
        }
    }

    /***
     * 查看或删除图片时的对话框
     * @param position
     */
    final void checkDialog(final int position) {
        // Reuses the camera/gallery popup layout and relabels its two text views as view-large and
        // delete.
        final AlertDialog dialog = new AlertDialog.Builder(EditCircleActivity.this, R.style.AppCompatAlertDialogStyle).create();

        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.item_pop_takephoto);
        final TextView seebig = (TextView) window.findViewById(R.id.tv_take_photo);
        seebig.setText("看大图");
        seebig.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgPath = mPhotoList.get(position).getPhotoPath();

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;     // 设置成了true,不占用内存，只获取bitmap宽高
                // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth
                // and outHeight for the pager's size hint.
                BitmapFactory.decodeFile(imgPath, options);
                Log.e("Test", "Bitmap Height == " + options.outHeight);
                final ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(options.outWidth, options.outHeight);
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(imgPath);
                ImagePagerActivity.startImagePagerActivity(EditCircleActivity.this, imageUrls, position, imageSize);

            }
        });
        final TextView delete = (TextView) window.findViewById(R.id.tv_choose_photo);
        delete.setText("删除");
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts later photos down one position, and the refresh adds the add
                // cell back if the count drops below nine.
                mPhotoList.remove(position);
                adapter.notifyDataSetChanged();
                dialog.cancel();
            }
        });

    }

    /***
     * 打开页面 初始化各个按钮
     */
    private void initData() {

        // Runs after onCreate has created mPhotoList, because the adapter keeps a reference to
        // that list.
        progressAlertDialog = new ProgressAlertDialog(this);

        adapter = new ImageAdapter(EditCircleActivity.this, mPhotoList);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With 3 photos, position 3 is the add cell and opens the photo picker (outside
                // screenshot mode); positions 0 to 2 open the view/delete dialog.
                if (mPhotoList.size() < 9 && position == mPhotoList.size()) {

                    if (TextUtils.isEmpty(Edittype)) {
                        showPhotoDialog();
                    }

                } else {
                    checkDialog(position);

                }
            }
        });
    }

    /***
     * 点击事件
     */
    private void initOnClick() {
        // Resets upload state and moves uploadBatch to its first round before any send can start.
        initEmpty();
        rlTitleRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Disables the send button so a second tap cannot start another upload round;
                // initEmpty or the empty-input branch enables it again.
                rlTitleRight.setClickable(false);
                progressAlertDialog.show();

                trim = etContent.getText().toString().trim();

                // At least text or one photo is required; with no photos a text-only post is
                // submitted directly.
                if (TextUtils.isEmpty(trim) && CommonUtils.isListEmpty(mPhotoList)) {
                    UiUtils.showToast("请输入内容!", EditCircleActivity.this);
                    progressAlertDialog.dismiss();
                    rlTitleRight.setClickable(true);
                } else {
                    if (CommonUtils.isListEmpty(mPhotoList)) {
                        if (TextUtils.isEmpty(trim)) {
                            UiUtils.showToast("请输入内容!", EditCircleActivity.this);
                            rlTitleRight.setClickable(true);
                        } else {
                            toCreateMoment();
                        }
                    } else {
                        // size and batch are captured as finals so every upload callback in this
                        // loop compares against this round's values.
                        final int size = mPhotoList.size();
                        final int batch = uploadBatch;
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            String imgPath = mPhotoList.get(i).getPhotoPath();
                            File file = new File(imgPath);

                            //压缩
                            RequestBody requestBody = null;
                            // GIFs are uploaded as the original file; other images go through b.a
                            // first and the returned file is uploaded, both labelled image/jpg.
                            if (!imgPath.endsWith(".gif")) {

                                File compressedImage = b.a(EditCircleActivity.this).a(file);
                                requestBody = RequestBody.create(MediaType.parse("image/jpg"), compressedImage);
                            } else {
                                requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                            }

                            // MultipartBody.Part 和后台约定Key值为 file
                            MultipartBody.Part body =
                                    MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                            //逐张上传图片
                            UpImageHttpUtils.getInstance().toUpLoadImage("user_image", body, new Observer<UpImage>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Ignores errors from a round that initEmpty has already
                                    // ended, so one failure reports once and the round's later
                                    // callbacks stay silent.
                                    if (batch != uploadBatch) {
                                        return;
                                    }
                                    // Resetting advances uploadBatch, which makes all remaining
                                    // callbacks of this round return early and re-enables the send
                                    // button.
                                    initEmpty();
                                    progressAlertDialog.dismiss();
                                    UiUtils.showErrorNetMessageToast(e, EditCircleActivity.this);

                                }

                                @Override
                                public void onNext(UpImage image) {
                                    if (batch != uploadBatch) {
                                        return;
                                    }

                                    if (image.getCode() == 0) {
                                        String fileUrl = image.getFileUrl();

                                        UiUtils.showLog("fileUrl:" + fileUrl);
                                        // The first URL is stored bare and later ones are appended
                                        // after a comma, giving "u1", then "u1,u2".
                                        if (TextUtils.isEmpty(upMyImage)) {
                                            upMyImage = fileUrl;
                                        } else {
                                            upMyImage = upMyImage + "," + fileUrl;
                                        }
                                        // Only the success that finds sum already at size - 1
                                        // submits the post; each earlier success just counts up.
                                        if (sum == size - 1) {
                                            toCreateMoment();
                                        } else {
                                            sum = sum + 1;
                                        }
                                    } else if (image.getCode() == -1) {
                                        UiUtils.showToast(image.getMessage(), EditCircleActivity.this);
                                        progressAlertDialog.dismiss();
                                        initEmpty();
                                    }
                                }
                            });
                        }

                    }
                }

            }
        });
        // Each tap reapplies the options and restarts the client, and the label shows a pending
        // message until the listener replaces it.
        llLocation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                InitLocation();
                mLocationClient.start();
                tvLocation.setText("正在获取位置...");
            }
        });
        rlTitleRight.setVisibility(View.VISIBLE);
        rlLeftBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /***
     * 拍照相册选择
     */
    final void showPhotoDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(EditCircleActivity.this, R.style.AppCompatAlertDialogStyle).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.item_pop_takephoto);
        TextView tvTakePhoto = (TextView) window.findViewById(R.id.tv_take_photo);
        tvTakePhoto.setText("拍照");
        tvTakePhoto.setOnClickListener(new OnClickListener() {

            @SuppressLint("SdCardPath")
            @Override
            public void onClick(View v) {

                // The camera uses the config that allows editing; the gallery below uses the one
                // that does not.
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, getEditFunctionConfig(), mOnHanlderResultCallback);
                dialog.cancel();

            }
        });
        TextView tvChoosePhoto = (TextView) window.findViewById(R.id.tv_choose_photo);
        tvChoosePhoto.setText("相册");
        tvChoosePhoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens multi-select; both results come back to mOnHanlderResultCallback, which
                // replaces the whole list.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, getFunctionConfig(), mOnHanlderResultCallback);
                dialog.cancel();

            }
        });

    }

    /***
     * 在此方式配置GalleryFinal的各个配置信息接口
     * @return 功能配置集合类
     */
    final FunctionConfig getEditFunctionConfig() {
        //配置功能
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        // Caps the selection at nine, matching the grid's limit, and preselects the photos already
        // in the list.
        functionConfigBuilder.setMutiSelectMaxSize(9);
        functionConfigBuilder.setEnableEdit(true);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(true);
        functionConfigBuilder.setSelected(mPhotoList);

        //配置主题
        ThemeConfig themeConfig = new ThemeConfig.Builder()
                .b(Color.rgb(0xff, 0x57, 0x22))
                .a(Color.WHITE)
                .c(Color.WHITE)
                .g(Color.RED)
                .h(Color.BLUE)
                .d(Color.WHITE)
                .e(Color.BLACK)
                .i(R.mipmap.ic_action_previous_item)
                .l(R.mipmap.ic_action_next_item)
                .k(R.mipmap.ic_action_camera).j(R.mipmap.ic_action_edit)
                .build();

        //配置imageloader
        GlideImageLoader imageloader = new GlideImageLoader();
        GlidePauseOnScrollListener pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        // Installs this configuration globally in GalleryFinal before the open call that follows,
        // so the picker uses these settings.
        GalleryFinal.init(new CoreConfig.Builder(EditCircleActivity.this, imageloader, themeConfig)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build());

        return functionConfig;
    }

    /***
     * 在此方式配置GalleryFinal的各个配置信息接口
     * 启动界面不能编辑图片
     * @return 功能配置集合类
     */
    final FunctionConfig getFunctionConfig() {
        //配置功能
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setMutiSelectMaxSize(9);
        // Differs from getEditFunctionConfig only here, turning image editing off.
        functionConfigBuilder.setEnableEdit(false);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(true);
        functionConfigBuilder.setSelected(mPhotoList);

        //配置主题
        ThemeConfig themeConfig = new ThemeConfig.Builder()
                .b(Color.rgb(0xff, 0x57, 0x22))
                .a(Color.WHITE)
                .c(Color.WHITE)
                .g(Color.RED)
                .h(Color.BLUE)
                .d(Color.WHITE)
                .e(Color.BLACK)
                .i(R.mipmap.ic_action_previous_item)
                .l(R.mipmap.ic_action_next_item)
                .k(R.mipmap.ic_action_camera).j(R.mipmap.ic_action_edit)
                .build();

        //配置imageloader
        GlideImageLoader imageloader = new GlideImageLoader();
        GlidePauseOnScrollListener pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        GalleryFinal.init(new CoreConfig.Builder(EditCircleActivity.this, imageloader, themeConfig)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build());

        return functionConfig;
    }


    /***
     * 创建动态
     */
    final void toCreateMoment() {
        // Without a stored user nothing is sent; the round is reset so the user can try again.
        if (user == null) {
            UiUtils.showToast("请登录", EditCircleActivity.this);
            progressAlertDialog.dismiss();
            initEmpty();
        } else {

            String userId = user.getUserId();

            CreateMomentParam param = new CreateMomentParam();
            param.setMomentsAddress(locationAddrStr);
            param.setMomentsContent(trim);
            param.setMomentsImage(upMyImage);
            param.setUserId(userId);
            param.setMomentsAddress(mylocation);


            SocialCenterHttpUtils.getInstance().toCreatMoment(param, new Observer<CountResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                    UiUtils.showErrorNetMessageToast(e, EditCircleActivity.this);
                    progressAlertDialog.dismiss();
                    initEmpty();

                }

                @Override
                public void onNext(CountResult countResult) {
                    UiUtils.showLog("onNext:" + countResult.toString());
                    // On success the moment_fresh broadcast goes out before finish; a -1 code
                    // shows the server message and resets.
                    if (countResult.getCode() == 0) {
                        progressAlertDialog.dismiss();

                        Intent intent = new Intent();
                        intent.setAction("moment_fresh");
                        sendBroadcast(intent);
                        finish();
                    } else if (countResult.getCode() == -1) {
                        UiUtils.showToast(countResult.getMessage(), EditCircleActivity.this);
                        progressAlertDialog.dismiss();
                        initEmpty();
                    }
                }
            });
        }

    }

    /***
     * 初始化数据
     */
    public void initEmpty() {
        // Re-enables sending, clears the URL list and counter, and advances uploadBatch so
        // callbacks still pending from the previous round are ignored.
        rlTitleRight.setClickable(true);
        sum = 0;
        upMyImage = "";
        uploadBatch = uploadBatch + 1;
    }

    GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Ignores results that arrive before initData has built the adapter.
            if (resultList != null && adapter != null) {
                initEmpty();
                // Replaces the list's contents rather than the list object, so the adapter keeps
                // seeing it; any upload round in progress is abandoned by the preceding reset.
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                adapter.notifyDataSetChanged();

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's error message as a short toast; the photo list is left unchanged.
            Toast.makeText(EditCircleActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.context_created_moment);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        ButterKnife.bind(this);

        // Read once here; toCreateMoment uses this value and refuses to post when it is null.
        user = BaseApplication.userSqliteDao.getUser();


        tvTitle.setText("动态");

        //初始化定位
        mLocationClient = new LocationClient(this);
        // The listener is registered here, but fixes only arrive after the location row starts the
        // client.
        mLocationClient.registerLocationListener(myListener);

        // Must exist before initData, which hands this same list to the adapter.
        mPhotoList = new ArrayList<>();

        Intent intent = getIntent();
        Edittype = intent.getStringExtra("Edittype");

        // In screenshot mode the intent's serialized PhotoInfo becomes the only starting photo.
        if (!TextUtils.isEmpty(Edittype) && Edittype.equals("screenshot")) {
            photoinfo = (PhotoInfo) getIntent().getSerializableExtra("photoinfo");
            List<PhotoInfo> mlist = new ArrayList<>();
            mlist.add(photoinfo);
            mPhotoList.addAll(mlist);
        }

        // initData sets up the progress dialog and adapter that initOnClick's handlers use, so it
        // must run first.
        initData();
        initOnClick();

    }

}
