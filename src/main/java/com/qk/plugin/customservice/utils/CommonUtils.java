/*
 * Gathers stateless static helpers for an Android client: Base64 conversion between files, bitmaps
 * and strings, bitmap shrinking, the SDK level, a locale tag and a network check. bitmapToBase64
 * is the one place where methods chain: it runs compressBitmap, which asks getBitmapSize whether
 * to shrink at all, and then JPEG-encodes and Base64-encodes the result. The other helpers stand
 * alone and share no state.
 */
package com.qk.plugin.customservice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    /**
     * Decodes the text with Android Base64 and writes the bytes under the external storage root.
     * The stream is closed in finally even when the write fails, and decode, open or write errors
     * reach the caller.
     */
    public static void saveBase64ToFile(String base64Str, String fileName, String suffix) throws IOException {
        byte[] base64Bytes = Base64.decode(base64Str, Base64.DEFAULT);
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String filePath = folderPath + "/" + fileName + "/" + suffix;
        FileOutputStream fos = new FileOutputStream(filePath);
        try {
            fos.write(base64Bytes);
        } finally {
            fos.close();
        }
    }

    /**
     * Returns one line of Base64, since NO_WRAP adds no line breaks, of the bitmap after
     * compressBitmap, re-encoded as JPEG at quality 100.
     */
    public static String bitmapToBase64(Bitmap bp, int size) {
        Bitmap compressedBitmap = compressBitmap(bp, size);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        String base64Str = Base64.encodeToString(byteArray, Base64.NO_WRAP);

        return base64Str;
    }

    /**
     * Returns the input unchanged when its pixel memory is under 20000 KB. Otherwise it scales
     * both sides to three quarters, lowers JPEG quality until the bytes fit a KB limit derived
     * from size, and decodes those bytes into a new bitmap.
     */
    public static Bitmap compressBitmap(Bitmap image, int size) {
        if (getBitmapSize(image) / 1024 < 20000) {// 检测bitmap是否小于20M
            return image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // Integer math: a 1000x800 image becomes 750x600, so both scale factors are 0.75.
        int newWidth = width * 3 / 4;
        int newHeight = height * 3 / 4;

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        image = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // 压缩后允许的最大大小（KB）
        int maxRow = 800;
        // The limit is 800 KB for any size up to 5, and 2400 / size above that; for example, size
        // 12 gives 200 KB.
        if (size > 5) {
            maxRow = 2400 / size;
        }
        // 先缩小宽高，再逐步降低质量压缩，直到不大于 maxRow KB
        int options = 100;
        // Each pass recompresses, starting at quality 100 and stepping down by 10, so at most
        // eleven passes run. If quality 0 is still too large, that last output is kept.
        while (baos.toByteArray().length / 1024 > maxRow && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options = options - 10;
        }
        // 把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }


    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Reads the file with one read sized by available() and encodes only the bytes actually read.
     * Base64.DEFAULT inserts line breaks, unlike bitmapToBase64. Returns null when opening or
     * reading fails.
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
        return base64;
    }

    public static String getLocaleTag(Context context) {
        // 区域信息
        Locale locale = null;
        // API 24 added a locale list, and older levels expose a single field, so both paths take
        // the primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        String region = locale.getCountry();
        // 完整区域地址
        String localeStr = language + "-" + region;

        return localeStr;
    }

    /**
     * Returns false when there is no active network or when any exception occurs, such as a
     * missing network-state permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager.getActiveNetworkInfo() != null) {
                return manager.getActiveNetworkInfo().isAvailable();
            }
        } catch (Exception e) {
        }
        return isAvailable;
    }

}
