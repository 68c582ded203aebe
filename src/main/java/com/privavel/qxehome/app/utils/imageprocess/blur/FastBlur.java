/*
 * Blurs a copy of a bitmap by running a horizontal and then a vertical box blur over its ARGB
 * pixels, three times over. It uses one working array and one scratch array. Each box blur keeps a
 * running sum per channel and slides it along the line, so the cost does not grow with the radius.
 */
package com.privavel.qxehome.app.utils.imageprocess.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 快速模糊：三次水平+垂直的盒式模糊（滑动窗口求和），效果接近高斯模糊
 */
public class FastBlur {

    private static final int PASSES = 3;

    /**
     * @param context          上下文
     * @param sentBitmap       原图（不会被修改，调用方之后仍可继续使用）
     * @param radius           模糊半径（像素），小于1时返回原图的副本
     * @param canReuseInBitmap 允许复用原图；原图之后还会被显示，所以总是在副本上处理
     * @return 模糊后的新图
     */
    public static Bitmap doBlur(Context context, Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // Working on a mutable ARGB_8888 copy leaves the caller's bitmap untouched. It also gives
        // the 32-bit pixel layout that boxBlur unpacks.
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int i = 0; i < PASSES; i++) {
            // 水平方向 pix -> tmp，垂直方向 tmp -> pix
            boxBlur(pix, tmp, w, h, radius, 1, w);
            // Passing h as length and w as step makes each line a column; lineStep 1 then moves on
            // to the next column.
            boxBlur(tmp, pix, h, w, radius, w, 1);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 沿一个方向做盒式模糊。每条线有 length 个像素，相邻像素下标差 step，相邻两条线下标差 lineStep；
     * 超出边界的像素取边缘像素
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        // Example: radius 2 gives a window of 5 pixels, and each output channel is the integer
        // average of those 5.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
            // Seeds the window for pixel 0. With radius 2, indices -2..2 clamp to 0,0,0,1,2, so
            // the edge pixel counts three times.
            for (int i = -radius; i <= radius; i++) {
                int c = in[base + clamp(i, length) * step];
                // The unsigned shift keeps alpha from being sign-extended when its top bit is set.
                sumA += c >>> 24;
                sumR += (c >> 16) & 0xff;
                sumG += (c >> 8) & 0xff;
                sumB += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((sumA / window) << 24) | ((sumR / window) << 16)
                        | ((sumG / window) << 8) | (sumB / window);
                // Slides the window by one pixel: the pixel entering at i+radius+1 is added and
                // the one leaving at i-radius is dropped.
                int add = in[base + clamp(i + radius + 1, length) * step];
                int remove = in[base + clamp(i - radius, length) * step];
                sumA += (add >>> 24) - (remove >>> 24);
                sumR += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                sumG += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                sumB += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
