package com.dalbelio.talsazo.utils.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the preview pages. After enable() two fingers pinch-zoom (1x to 4x) and move the
 * image, after enableRotate() they also turn it; a single-finger tap still reaches the click
 * listener. The gesture works on the image matrix, starting from the image as it is shown.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private boolean rotateEnabled;
    // a second finger made this touch a gesture, so it is no click
    private boolean gesture;
    private float scale = 1f;
    private float lastX, lastY, lastAngle;
    private int lastId0 = -1, lastId1 = -1;
    // scale type before the first gesture, restored when a new image is set
    private ScaleType fitType;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns on pinch zoom.
     */
    public void enable() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Turns on two-finger rotation.
     */
    public void enableRotate() {
        rotateEnabled = true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // a new image is shown fitted again
        if (fitType != null) {
            setScaleType(fitType);
            fitType = null;
            scale = 1f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null && !rotateEnabled) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            gesture = false;
        }
        if (!gesture && event.getPointerCount() > 1) {
            gesture = true;
            // drop the pending click of the first finger
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            if (fitType == null) {
                fitType = getScaleType();
                matrix.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
            }
        }
        if (!gesture) {
            return super.onTouchEvent(event);
        }
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        if (event.getPointerCount() > 1) {
            int id0 = event.getPointerId(0);
            int id1 = event.getPointerId(1);
            float x = (event.getX(0) + event.getX(1)) / 2;
            float y = (event.getY(0) + event.getY(1)) / 2;
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            // only a move of the same two fingers changes the image
            if (action == MotionEvent.ACTION_MOVE && id0 == lastId0 && id1 == lastId1) {
                matrix.postTranslate(x - lastX, y - lastY);
                if (rotateEnabled) {
                    matrix.postRotate(angle - lastAngle, x, y);
                }
                setImageMatrix(matrix);
            }
            boolean pairChanges = action == MotionEvent.ACTION_POINTER_UP;
            lastId0 = pairChanges ? -1 : id0;
            lastId1 = pairChanges ? -1 : id1;
            lastX = x;
            lastY = y;
            lastAngle = angle;
        }
        return true;
    }
}
