// Working replacement for android-zxingLibrary's CodeUtils written from this app's calls; the
// decoding is handed on to com.google.zxing:core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes the QR code in an image file. The file's pixels are read with the JDK's javax.imageio
 * where it exists (a host JVM, e.g. under Robolectric, whose Bitmaps carry no real pixels), else
 * with BitmapFactory. The callback is called before analyzeBitmap returns: onAnalyzeSuccess with the
 * decoded Bitmap and the code's text, or onAnalyzeFailed when the file can't be read or holds no
 * QR code.
 */
public final class CodeUtils {

    private CodeUtils() {
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    public static void analyzeBitmap(String path, AnalyzeCallback analyzeCallback) {
        String text = null;
        if (path != null && new File(path).isFile()) {
            int[] size = new int[2];
            int[] pixels = HostImage.readPixels(path, size);
            if (pixels == null) {
                pixels = androidPixels(path, size);
            }
            if (pixels != null) {
                text = decode(size[0], size[1], pixels);
            }
        }
        if (analyzeCallback == null) {
            return;
        }
        if (text != null) {
            analyzeCallback.onAnalyzeSuccess(BitmapFactory.decodeFile(path), text);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    private static int[] androidPixels(String path, int[] size) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        size[0] = w;
        size[1] = h;
        return pixels;
    }

    private static String decode(int width, int height, int[] pixels) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            // Try again with the other binarizer before giving up.
        }
        try {
            Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads a file's ARGB pixels with javax.imageio; kept apart so Android never loads it. */
    private static final class HostImage {

        static int[] readPixels(String path, int[] size) {
            try {
                java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new File(path));
                if (image == null) {
                    return null;
                }
                int w = image.getWidth();
                int h = image.getHeight();
                size[0] = w;
                size[1] = h;
                return image.getRGB(0, 0, w, h, null, 0, w);
            } catch (Throwable e) {
                // No javax.imageio here (a device), or the file could not be read by it.
                return null;
            }
        }
    }
}
