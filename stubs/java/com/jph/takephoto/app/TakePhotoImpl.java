// Plain stand-in for TakePhoto's TakePhotoImpl: the device's camera and gallery can't run here. A
// pick takes the newest picture file in the device's pictures folder
// (Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES), sub-folders included).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Every pick takes the newest picture file (jpg, jpeg, png, webp, gif, bmp) in the pictures folder.
 * When the caller names an output file Uri (capture, and the crop variants), the picture is copied
 * there and that copy is the result, as a camera or a crop would write it; a gallery pick without
 * one hands over the file itself. The result reaches the listener's takeSuccess on the main thread
 * just after the call returns; with no picture there (or a failed copy) takeFail is called. Crop
 * and compression settings are kept and not applied: the picture is delivered as it is.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final String[] PICTURE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickFromGallery() {
        pick(null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        pick(outPutUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri);
    }

    private void pick(Uri outPutUri) {
        File picked = newestPicture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        String path = null;
        String failure = null;
        if (picked == null) {
            failure = "没有找到图片";
        } else if (outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null) {
            File out = new File(outPutUri.getPath());
            try {
                copy(picked, out);
                path = out.getAbsolutePath();
            } catch (IOException e) {
                failure = "图片保存失败";
            }
        } else {
            path = picked.getAbsolutePath();
        }
        final String resultPath = path;
        final String message = failure;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || activity.isFinishing()) {
                    return;
                }
                if (resultPath != null) {
                    listener.takeSuccess(new TResult(new TImage(resultPath)));
                } else {
                    listener.takeFail(new TResult(null), message);
                }
            }
        });
    }

    private static File newestPicture(File dir) {
        File newest = null;
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return null;
        }
        for (File f : files) {
            File candidate = f.isDirectory() ? newestPicture(f) : isPicture(f) ? f : null;
            if (candidate != null && (newest == null || candidate.lastModified() > newest.lastModified())) {
                newest = candidate;
            }
        }
        return newest;
    }

    private static boolean isPicture(File f) {
        String name = f.getName().toLowerCase(Locale.US);
        for (String ext : PICTURE_EXTENSIONS) {
            if (name.endsWith(ext)) {
                return f.length() > 0;
            }
        }
        return false;
    }

    private static void copy(File from, File to) throws IOException {
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
            return;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
