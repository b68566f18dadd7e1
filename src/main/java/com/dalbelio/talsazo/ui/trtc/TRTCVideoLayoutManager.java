package com.dalbelio.talsazo.ui.trtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds one video view per user and stream: the newest fills the layout, the earlier ones are
 * small windows at the top right.
 */
public class TRTCVideoLayoutManager extends FrameLayout {

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the user's view for the stream, adding it first when there is none yet.
     */
    public TXCloudVideoView allocCloudVideoView(String userId, int streamType) {
        TXCloudVideoView view = findCloudViewView(userId, streamType);
        if (view != null) {
            return view;
        }
        view = new TXCloudVideoView(getContext());
        view.setTag(key(userId, streamType));
        // Index 0 is drawn first, so the full-size view stays behind the small ones.
        addView(view, 0);
        relayout();
        return view;
    }

    public void recyclerCloudViewView(String userId, int streamType) {
        TXCloudVideoView view = findCloudViewView(userId, streamType);
        if (view != null) {
            removeView(view);
            relayout();
        }
    }

    public TXCloudVideoView findCloudViewView(String userId, int streamType) {
        View view = findViewWithTag(key(userId, streamType));
        return view instanceof TXCloudVideoView ? (TXCloudVideoView) view : null;
    }

    private static String key(String userId, int streamType) {
        return userId + "_" + streamType;
    }

    private void relayout() {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (100 * density);
        int height = (int) (150 * density);
        int margin = (int) (10 * density);
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params;
            if (i == 0) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                params = new LayoutParams(width, height, Gravity.TOP | Gravity.END);
                params.topMargin = margin + (i - 1) * (height + margin);
                params.rightMargin = margin;
            }
            getChildAt(i).setLayoutParams(params);
        }
    }
}
