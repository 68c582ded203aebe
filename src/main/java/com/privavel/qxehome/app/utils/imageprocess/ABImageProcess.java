/*
 * Bitmap helpers. Two of them blur an image, and both shrink it first so FastBlur.doBlur works on
 * far fewer pixels; one returns the result and the other installs it as a view background. The
 * others make a centred circular crop and decode a file in two passes, reading the image size
 * before picking a sample size.
 */
package com.privavel.qxehome.app.utils.imageprocess;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.privavel.qxehome.app.utils.ImageUtils;
import com.privavel.qxehome.app.utils.imageprocess.blur.FastBlur;

/**
 * 图片处理：模糊背景、圆形头像、按尺寸采样读取
 */
public class ABImageProcess {

    /** 头像背景模糊时先缩小的倍数 */
    private static final int PHOTO_SCALE = 8;
    /**
     * Blur radius in pixels of the shrunk image, so once the view scales the image back up the
     * blur spans about PHOTO_SCALE times as far.
     */
    private static final int PHOTO_RADIUS = 8;

    /**
     * 头像模糊后作背景（先缩小再模糊，由 ImageView 放大显示）
     */
    public static Bitmap fastBlur(Context context, Bitmap bkg, ImageView view) {
        // Example: a 640x480 photo becomes 80x60. Math.max keeps each side at least one pixel, so
        // an image under 8 pixels wide gets width 1 instead of an invalid 0.
        int width = Math.max(1, bkg.getWidth() / PHOTO_SCALE);
        int height = Math.max(1, bkg.getHeight() / PHOTO_SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bkg, width, height, true);
        return FastBlur.doBlur(context, small, PHOTO_RADIUS, true);
    }

    /**
     * 把 bkg 铺满 view 的大小，缩小 scaleFactor 倍后按 radius 模糊，设为 view 的背景
     */
    public static void fastBlurSetBg(Activity activity, Bitmap bkg, View view, float scaleFactor, int radius) {
        if (bkg == null) {
            return;
        }
        // Before the view is measured its measured sizes are 0, so the bitmap's own size is used
        // instead.
        int viewWidth = view.getMeasuredWidth() > 0 ? view.getMeasuredWidth() : bkg.getWidth();
        int viewHeight = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : bkg.getHeight();
        float scale = scaleFactor > 0 ? scaleFactor : 1;
        // Example: a 1080x400 view with scaleFactor 4 gives a 270x100 overlay. A factor of 0 or
        // less is treated as 1, which skips the shrinking.
        Bitmap overlay = Bitmap.createBitmap(Math.max(1, (int) (viewWidth / scale)),
                Math.max(1, (int) (viewHeight / scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // A null source rect draws the whole bitmap stretched into the overlay, so its aspect
        // ratio is not kept; the filter flag smooths the downscale.
        canvas.drawBitmap(bkg, null, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), paint);
        Bitmap blurred = FastBlur.doBlur(activity, overlay, radius, true);
        view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), blurred));
    }

    /**
     * 圆形图片（取中间的正方形）
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Clearing to transparent leaves everything outside the oval see-through.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawOval(new RectF(0, 0, size, size), paint);
        // SRC_IN keeps the bitmap's pixels only where the oval was already drawn, which gives the
        // round shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Example: a 300x200 bitmap gives size 200, left 50 and top 0, so its middle 200x200
        // square is drawn.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
                new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * 按需要的宽高采样读取图片文件，读不到时为 null
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // decoded.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // Second decode, using the sample size from ImageUtils; it returns null if the file cannot
        // be decoded.
        return BitmapFactory.decodeFile(filePath, options);
    }
}
