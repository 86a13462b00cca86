/*
 * Compresses each picked image by decoding it fully into a Bitmap and re-encoding it as a
 * quality-80 JPEG in a temporary file under the cache directory. GIFs are left alone, and every
 * source is reported back through the picker's callback.
 */
package com.qk.plugin.customservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * PictureSelector 的图片压缩引擎：转成质量80的JPEG写入缓存目录，gif不压缩
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Sources are handled one by one on the calling thread. The callback fires once per uri,
        // in list order, even when compression fails.
        for (Uri uri : source) {
            // the picker knows each file by its path: content uris as they are, files without "file://"
            String srcPath = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            // Stays null for a GIF, for an undecodable image or when a step throws, so the
            // callback then carries null as the compressed path.
            String compressPath = null;
            try {
                String mimeType = context.getContentResolver().getType(uri);
                // Either check alone, the resolver's MIME type or the path, is enough to skip
                // compression.
                if (!PictureMimeType.isHasGif(mimeType) && !PictureMimeType.isUrlHasGif(srcPath)) {
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap != null) {
                        // createTempFile puts a unique part between the prefix and .jpg, so a new
                        // output never overwrites an earlier one.
                        File file = File.createTempFile("qk_compress_", ".jpg", context.getCacheDir());
                        FileOutputStream out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                        compressPath = file.getAbsolutePath();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (call != null) {
                call.onCallback(srcPath, compressPath);
            }
        }
    }
}
