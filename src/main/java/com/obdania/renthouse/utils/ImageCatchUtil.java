/*
 * Reports and clears Glide's image cache. The size is found by walking Glide's default disk cache
 * folder under the app cache dir, summing file lengths recursively, and formatting the byte count
 * as B, KB, MB or GB. Clearing runs Glide's disk wipe on a worker thread, waits up to five seconds
 * for it, then clears the memory cache on the calling thread. The instance is created lazily and
 * holds no fields, and the context always comes from the application instance.
 */
package com.obdania.renthouse.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.obdania.renthouse.RentHouseApplication;

import java.io.File;
import java.util.Locale;

/**
 * 图片缓存: the size of Glide's disk cache and clearing it.
 */
public class ImageCatchUtil {

    private static ImageCatchUtil instance;

    private ImageCatchUtil() {
    }

    public static ImageCatchUtil getInstance() {
        // Lazy creation on the first call, with no locking.
        if (instance == null) {
            instance = new ImageCatchUtil();
        }
        return instance;
    }

    private Context getContext() {
        return RentHouseApplication.getInstance();
    }

    private File getCacheDir() {
        // Points at Glide's default cache folder name inside the application's getCacheDir().
        return new File(getContext().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    /**
     * 缓存大小, e.g. "1.25MB".
     */
    public String getTotalCacheSize() {
        return formatSize(getFolderSize(getCacheDir()));
    }

    /**
     * 清除图片缓存. Glide clears its disk cache only off the main thread; this waits for that so a
     * size read right after shows the cleared cache. The memory cache is cleared on the main thread.
     */
    public void clearAppCache() {
        try {
            final Glide glide = Glide.get(getContext());
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        glide.clearDiskCache();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
            // Waits at most 5000 ms; if the disk wipe takes longer, the method returns while it is
            // still running, and a size read right then can still count old files.
            thread.join(5000);
            glide.clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles gives null for a plain file or an unreadable folder, so its own length is
            // counted instead.
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private String formatSize(long size) {
        // Example: 1536 bytes is not below 1024, so kb = 1.5 and the result is "1.50KB"; 1048576
        // bytes gives "1.00MB".
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024d;
        if (kb < 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device language is.
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }
}
