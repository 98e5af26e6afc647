/*
 * Asks the server whether a newer app build exists, offers it in a dialog, downloads the APK and
 * starts the system installer. checkUpdate sends the current version and platform. If the reply
 * has a download address and is not marked new, it shows a dialog whose confirm button calls
 * retrofitDownload. retrofitDownload shows a progress dialog that can't be cancelled and registers
 * a progress handler on ProgressHelper before it enqueues the request. It then streams the body to
 * a file on external storage and calls install. Every failure path dismisses the progress dialog
 * and shows a failure toast.
 */
package com.selterel.seefood.utils;

import com.selterel.seefood.net.ServerSetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.VersionNumResult;
import com.selterel.seefood.net.api.DownloadCenter.DownloadHttpService;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.net.versionDownLoadProgress.DownloadProgressHandler;
import com.selterel.seefood.net.versionDownLoadProgress.ProgressHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VersionUpdateUtils {

    public static void checkUpdate(final Activity activity){
        String version = UiUtils.getVersion();
        HttpUtils.getInstance().getVersion(version, "android", new ProgressSubscriber<VersionNumResult>(new SubscriberOnNextListener<VersionNumResult>() {
            @Override
            public void onNext(VersionNumResult versionNumResult) {
                String downloadAddress = versionNumResult.getDownloadAddress();
                // A null or empty address counts as already up to date, and isIsNew is not checked
                // in that case.
                if (TextUtils.isEmpty(downloadAddress)) {
                    UiUtils.showToast("当前已经是最新版本", activity);
                } else {
                    if (downloadAddress.contains("http://resource.vendor.example")) {
                        downloadAddress.replace("http://resource.vendor.example", "");
                    }
                    if (versionNumResult.isIsNew()) {
                        UiUtils.showToast("当前已经是最新版本", activity);

                    } else {
                        // A mandatory update hides the cancel button, so the dialog offers only
                        // the update action.
                        final boolean isMandatory = versionNumResult.isIsMandatory();
                        View updateView = View.inflate(activity, R.layout.dialog_update, null);
                        final AlertDialog dialog = UiUtils.showBackTransparent(activity, updateView);
                        TextView tvUpdate = (TextView) updateView.findViewById(R.id.tv_menu_leave);
                        TextView tvUpdateCancel = (TextView) updateView.findViewById(R.id.cancel_tv_pos);
                        TextView tvUpdateMsg = (TextView) updateView.findViewById(R.id.tv_abandon_msg);
                        String updateContent = versionNumResult.getUpdateContent();
                        // The server text holds literal backslash-n sequences, and turning them
                        // into real newlines shows the message on separate lines.
                        updateContent = updateContent.replace("\\n", "\n");
                        tvUpdateMsg.setText(updateContent);
                        if (isMandatory) {
                            tvUpdateCancel.setVisibility(View.GONE);
                        } else {
                            tvUpdateCancel.setVisibility(View.VISIBLE);
                        }
                        tvUpdateCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        // The address is copied into a final local so the anonymous click listener
                        // can capture it.
                        final String finalDownloadAddress = downloadAddress;
                        tvUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The prompt closes before the download starts, so only the
                                // progress dialog stays on screen.
                                dialog.dismiss();
                                retrofitDownload(finalDownloadAddress, activity);
                            }
                        });


                    }
                }

            }
        }, activity));
    }

    /**
     * Opens the downloaded APK with the package installer. On API 24 and above a FileProvider
     * content URI is used, because handing a file URI to another app there throws
     * FileUriExposedException.
     */
    static void install(String fileSavePath, Activity activity){
        File file = new File(fileSavePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT>=24) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(activity, "com.selterel.seefood.fileProvider", file);
            //在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    public static void retrofitDownload(final String url, final Activity activity) {
        final ProgressDialog dialog1 = new ProgressDialog(activity);
        // Progress values are set in kilobytes below, so both numbers in the format are labelled
        // KB.
        dialog1.setProgressNumberFormat("%1d KB/%2d KB");
        dialog1.setTitle("下载");
        dialog1.setMessage("正在下载，请稍后...");
        dialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //对话框是不可取消的
        dialog1.setCancelable(false);
        dialog1.show();
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ServerSetting.url("http://resource.vendor.example"))
                // 配置OKHttp实现进度监听，构造ProgressHelper(静态方法),添加一个监听信道
                .client(ProgressHelper.addProgress(null).build())
                .build();
        final DownloadHttpService service = retrofit.create(DownloadHttpService.class);

        // 创建进度监听对象
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                Log.e("是否在主线程中运行", String.valueOf(Looper.getMainLooper() == Looper.myLooper()));
                // Integer division is used here, so 1,048,576 of 5,242,880 bytes logs 20% done.
                Log.e("onProgress", String.format("%d%% done\n", (100 * bytesRead) / contentLength));
                Log.e("done", "--->" + String.valueOf(done));
                // Both values are divided by 1024 to match the KB format. A 5,242,880-byte file
                // with 1,048,576 bytes read shows 1024 KB/5120 KB.
                dialog1.setMax((int) (contentLength / 1024));
                dialog1.setProgress((int) (bytesRead / 1024));
                if (done) {
                    dialog1.dismiss();
                }
            }
        });
        // 执行普通的异步请求
        Call<ResponseBody> call = service.downloadFile(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String fileSavePath = "";
                try {
                    // A non-2xx status or a missing body ends the attempt with the same toast used
                    // for I/O errors and network failures.
                    if (!response.isSuccessful() || response.body() == null) {
                        dialog1.dismiss();
                        UiUtils.showToast("下载失败", activity);
                        return;
                    }
                    InputStream is = response.body().byteStream();

                    // The APK always gets the same fixed name in the external storage root, and
                    // FileOutputStream truncates it, so each download overwrites the last one.
                    File file = new File(Environment.getExternalStorageDirectory(), "foodsee.apk");
                    fileSavePath = file.getPath();
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();
                    // Installation starts only after the file is fully written and its streams are
                    // closed.
                    install(fileSavePath,activity);
                } catch (IOException e) {
                    e.printStackTrace();
                    dialog1.dismiss();
                    UiUtils.showToast("下载失败", activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog1.dismiss();
                UiUtils.showToast("下载失败", activity);

            }
        });
    }


}
