/*
 * Glide transformation that crops a bitmap around its centre to the aspect ratio of the requested
 * size and draws it with rounded corners, some of which can be squared off. The constructor takes
 * the bitmap pool from Glide, and setNeedCorner picks the corners that stay rounded. All four
 * flags start false, so unless setNeedCorner is called every corner is squared. transform draws
 * into a pooled or new bitmap, and the cache key, equals and hashCode all cover the radius and the
 * corner flags, so different settings are cached apart.
 */
package com.prinoren.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    /**
     * 圆角大小
     */
    private float radius;
    /**
     * Pool taken from Glide in the constructor; the output bitmap comes from it and is handed back
     * to it through BitmapResource.
     */
    private BitmapPool mBitmapPool;
    /**
     * True keeps that corner rounded; false paints a square of the source pixels over it.
     */
    private boolean isLeftTop, isRightTop, isLeftBottom, isRightBotoom;
    /**
     * Its bytes start the disk cache key.
     */
    private final String ID = "com.bumptech.glide.transformations.FillSpace";
    private final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public RoundedCornersTransform(Context context, float radius) {
        this.mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    public void setNeedCorner(boolean left_top, boolean right_top, boolean left_bottom, boolean right_bottom) {
        this.isLeftTop = left_top;
        this.isRightTop = right_top;
        this.isLeftBottom = left_bottom;
        this.isRightBotoom = right_bottom;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int requestedHeight = outHeight;

        // crop the bitmap to the aspect ratio of the requested size
        if (outWidth > outHeight) {
            // Wide request: the crop takes the full bitmap width and height from the ratio, e.g.
            // 200x100 on a 400x400 bitmap gives 400x200; on a 400x150 bitmap 200 exceeds 150, so
            // height becomes 150 and width 150*2 = 300.
            float hwScale = (outHeight / (float) outWidth);
            float whScale = (outWidth / (float) outHeight);
            outWidth = bitmap.getWidth();
            outHeight = (int) (bitmap.getWidth() * hwScale);
            if (outHeight > bitmap.getHeight()) {
                outHeight = bitmap.getHeight();
                outWidth = (int) (bitmap.getHeight() * whScale);
            }
        } else if (outWidth < outHeight) {
            // Tall request mirrors the wide case: 100x200 on a 400x400 bitmap gives 200x400, and
            // width is capped at the bitmap width with height scaled from it.
            float whScale = (outWidth / (float) outHeight);
            float hwScale = (outHeight / (float) outWidth);
            outHeight = bitmap.getHeight();
            outWidth = (int) (bitmap.getHeight() * whScale);
            if (outWidth > bitmap.getWidth()) {
                outWidth = bitmap.getWidth();
                outHeight = (int) (bitmap.getWidth() * hwScale);
            }
        } else {
            // A square request takes the shorter bitmap side for both sides.
            outWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
            outHeight = outWidth;
        }
        // The radius is in requested-size pixels and is scaled by crop height over requested
        // height, so 10 for a 100-high request on a 200-high crop becomes 20.
        float radius = this.radius * ((float) outHeight / requestedHeight);
        // When the pool has no matching bitmap it returns null, and a new ARGB_8888 bitmap of the
        // crop size is made.
        Bitmap mBmp = mBitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (mBmp == null) {
            mBmp = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mBmp);
        Paint paint = new Paint();
        // The shader paints source pixels into whatever shape is drawn, so the rounding comes from
        // the drawn shape itself.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // center the cropped area
        int dx = (bitmap.getWidth() - outWidth) / 2;
        int dy = (bitmap.getHeight() - outHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        // The round rect rounds all four corners first; each unwanted corner is then refilled with
        // a radius-by-radius square of the same shader, bringing its pixels back.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // square off the corners that should not be rounded
        if (!isLeftTop) {
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }
        if (!isRightTop) {
            canvas.drawRect((float) canvas.getWidth() - radius, 0f, (float) canvas.getWidth(), radius, paint);
        }
        if (!isLeftBottom) {
            canvas.drawRect(0f, (float) canvas.getHeight() - radius, radius, (float) canvas.getHeight(), paint);
        }
        if (!isRightBotoom) {
            canvas.drawRect((float) canvas.getWidth() - radius, (float) canvas.getHeight() - radius, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
        }
        // Wrapped with the pool so that Glide can return the bitmap to it when the resource is
        // released.
        return BitmapResource.obtain(mBmp, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as its int value in four big-endian bytes, then one byte per
        // corner flag, 1 when rounded.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) radius).array());
        messageDigest.update(new byte[]{(byte) (isLeftTop ? 1 : 0), (byte) (isRightTop ? 1 : 0),
                (byte) (isLeftBottom ? 1 : 0), (byte) (isRightBotoom ? 1 : 0)});
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash depend on radius and the corner flags.
        return o instanceof RoundedCornersTransform && radius == ((RoundedCornersTransform) o).radius
                && isLeftTop == ((RoundedCornersTransform) o).isLeftTop
                && isRightTop == ((RoundedCornersTransform) o).isRightTop
                && isLeftBottom == ((RoundedCornersTransform) o).isLeftBottom
                && isRightBotoom == ((RoundedCornersTransform) o).isRightBotoom;
    }

    @Override
    public int hashCode() {
        // Chains Glide's hash helper from 17 through each corner flag, the radius and a fixed
        // constant, the same fields equals compares.
        return Util.hashCode(722809441, Util.hashCode(radius, Util.hashCode(isLeftTop,
                Util.hashCode(isRightTop, Util.hashCode(isLeftBottom, Util.hashCode(isRightBotoom, 17))))));
    }
}
