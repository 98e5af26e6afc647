// Part of the GalleryFinal stand-in: a fragment without a view that opens the system's gallery
// (several images at once where it allows) or camera, copies what comes back into files of the
// app's cache and hands them to the GalleryFinal callback. The camera returns its small preview
// picture, as no file provider is set up for a full-size one. Cancelling reports nothing.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PickFragment extends Fragment {

    static final String TAG = "cn.finalteam.galleryfinal.pick";
    private static final int PICK = 1;

    static PickFragment newInstance(boolean camera) {
        PickFragment fragment = new PickFragment();
        Bundle args = new Bundle();
        args.putBoolean("camera", camera);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean camera = getArguments().getBoolean("camera");
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, GalleryFinal.functionConfig == null || GalleryFinal.functionConfig.maxSize > 1);
        }
        try {
            startActivityForResult(intent, PICK);
        } catch (RuntimeException e) {
            finish(null, camera ? "无法打开相机" : "无法打开相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            finish(null, null);
            return;
        }
        List<PhotoInfo> result = new ArrayList<>();
        int max = Integer.MAX_VALUE;
        if (GalleryFinal.functionConfig != null) {
            result.addAll(GalleryFinal.functionConfig.selected);
            max = Math.max(1, GalleryFinal.functionConfig.maxSize);
        }
        try {
            if (getArguments().getBoolean("camera")) {
                Bitmap picture = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                if (picture == null) {
                    throw new IOException("no picture");
                }
                File file = newFile("jpg");
                OutputStream out = new FileOutputStream(file);
                try {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                add(result, file);
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    if (result.size() >= max) {
                        break;
                    }
                    add(result, copy(uri));
                }
            }
        } catch (IOException | RuntimeException e) {
            finish(null, "读取图片失败");
            return;
        }
        finish(result.size() > max ? result.subList(0, max) : result, null);
    }

    private static void add(List<PhotoInfo> result, File file) {
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getAbsolutePath());
        result.add(info);
    }

    private File copy(Uri uri) throws IOException {
        Context context = getActivity();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = newFile(extension != null ? extension : "jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    private File newFile(String extension) throws IOException {
        Context context = getActivity();
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "galleryfinal");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("IMG_", "." + extension, dir);
    }

    /** Reports photos or an error (neither when cancelled) and removes this fragment. */
    private void finish(List<PhotoInfo> photos, String error) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
        if (callback != null) {
            if (photos != null) {
                callback.onHanlderSuccess(GalleryFinal.requestCode, new ArrayList<>(photos));
            } else if (error != null) {
                callback.onHanlderFailure(GalleryFinal.requestCode, error);
            }
        }
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
