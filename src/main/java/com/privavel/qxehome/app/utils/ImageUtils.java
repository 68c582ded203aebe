/*
 * Turns file and media-store content URIs into image file paths, and builds scaled thumbnails.
 * loadImgThumbnail decodes in two passes: a bounds-only pass feeds calculateInSampleSize, then a
 * subsampled decode is cropped to the exact size asked for. The path helpers return a fallback
 * instead of throwing: "" for URIs that are not file URIs, and null when a content query fails or
 * finds nothing.
 */
package com.privavel.qxehome.app.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 非标准（file://）Uri 的文件路径；其他 Uri 返回 ""
     */
    public static String getAbsolutePathFromNoStandardUri(Uri mUri) {
        if (mUri != null && "file".equals(mUri.getScheme()) && mUri.getPath() != null) {
            return mUri.getPath();
        }
        return "";
    }

    /**
     * 媒体库（content://）Uri 对应的图片文件路径，查不到时为 null
     */
    public static String getAbsoluteImagePath(Activity context, Uri uri) {
        String imagePath = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Any exception from the query, such as a permission or unknown-URI error, is caught
            // and leaves the result null.
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex returns -1 when the provider has no DATA column, which leaves the
                // path null.
                if (columnIndex >= 0) {
                    imagePath = cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            imagePath = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imagePath;
    }

    /**
     * 读取图片并生成 w x h 的缩略图（居中裁剪），读不到时为 null
     */
    public static Bitmap loadImgThumbnail(String filePath, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first decode only fills in outWidth and outHeight and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inSampleSize = calculateInSampleSize(opts, w, h);
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        if (bitmap == null) {
            return null;
        }
        // Crops the centre to exactly w x h and recycles the subsampled bitmap, so that bitmap
        // must not be used afterwards.
        return ThumbnailUtils.extractThumbnail(bitmap, w, h, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 不小于 reqWidth x reqHeight 的最大2的幂采样率
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            // Keeps doubling while the next halving still covers both requested sizes. Example:
            // 4000x3000 for 500x500 goes 1, 2, 4 and stops, because 8 would give a height of 375,
            // below 500. A requested size of zero or less returns 1.
            while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
