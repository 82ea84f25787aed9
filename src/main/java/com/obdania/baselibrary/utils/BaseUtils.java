/*
 * Resolves app storage paths, preferring external app storage and falling back to the internal
 * cache directory. Both methods return strings only. getPath does not create the pathName
 * subdirectory, so callers must create it before writing.
 */
package com.obdania.baselibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class BaseUtils {
    /**
     * Create a path by checking for sdcard and uses the app cache dir as fallback.
     */
    public static String getDiskCacheDir(Context context) {
        // External cache is chosen when storage is mounted or non-removable and
        // getExternalCacheDir is non-null. Otherwise the internal cache path is used.
        final String cachePath = (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable())
                && context.getExternalCacheDir() != null ? context
                .getExternalCacheDir().getPath() : context.getCacheDir()
                .getPath();
        return cachePath;
    }

    /**
     * 判断SDCard是否存在，有则路径为SDCard，没有则为手机自身内存
     */
    public static String getPath(Context context, String pathName) {
        String path;
        // Any state other than mounted goes straight to the internal cache.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File ef = context.getExternalFilesDir(null);
            // A null or non-directory external files dir falls back to the internal cache, the
            // same as unmounted storage.
            if (ef != null && ef.isDirectory()) {
                if (!TextUtils.isEmpty(pathName)) {
                    // With a name such as "logs" the result is "<externalFilesDir>/logs/" with a
                    // trailing slash. A null or empty name gives the bare directory with no
                    // trailing slash, so callers appending file names must handle both forms.
                    path = ef.getAbsolutePath() + "/" + pathName + "/";

                } else
                    path = ef.getAbsolutePath();


            } else {//if(共享的存储空间失败的情况下)
                if (!TextUtils.isEmpty(pathName)) {
                    path = context.getCacheDir().getPath() + "/" + pathName + "/";
                } else {
                    path = context.getCacheDir().getPath();
                }
            }
        } else {
            if (!TextUtils.isEmpty(pathName)) {
                path = context.getCacheDir().getPath() + "/" + pathName + "/";
            } else {
                path = context.getCacheDir().getPath();
            }
        }

        return path;
    }
}
