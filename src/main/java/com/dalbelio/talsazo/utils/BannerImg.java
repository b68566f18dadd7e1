/*
 * Shows a drawable resource scaled to the view's current width with its aspect ratio kept. Setting
 * a resource only records it and posts a message; the handler polls every 300 ms until layout has
 * given the view a width, then decodes the resource, scales it and sets the result as the bitmap.
 */
package com.dalbelio.talsazo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BannerImg extends AppCompatImageView {
    public BannerImg(Context context) {
        super(context);
    }

    public BannerImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int resId;

    @Override
    public void setImageResource(int resId) {
        // Read later by the handler, not at call time.
        this.resId = resId;
        // Dropping pending messages keeps a single polling chain alive when resources are set in
        // quick succession.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(1);

    }

    // 等控件有宽度后再按宽度缩放图片，否则稍后重试
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getWidth() > 0) {
                getBitmap(resId);
            } else {
                handler.sendEmptyMessageDelayed(1, 300);
            }
        }
    };

    private void getBitmap(int res) {
        Bitmap bitMap = BitmapFactory.decodeResource(getResources(), res);
        // 0 (clear) and vector or XML drawables decode to no bitmap; they are set unscaled.
        if (bitMap == null) {
            super.setImageResource(res);
            return;
        }

        int bitWidth = bitMap.getWidth();

        int bitHeight = bitMap.getHeight();

        int newWidth = getWidth();

        // Height follows the aspect ratio with integer division: a 1080x540 bitmap in a 720-wide
        // view gives 720*540/1080 = 360, so both scales come to about 0.667.
        int newHeight = (newWidth * bitHeight) / bitWidth;

        float scaleWidth = ((float) newWidth) / bitWidth;

        float scaleHeight = ((float) newHeight) / bitHeight;

        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);

        bitMap = Bitmap.createBitmap(bitMap, 0, 0, bitWidth, bitHeight, matrix, true);
        if (bitMap != null) {
            setImageBitmap(bitMap);
        }
    }


}
