// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.base;

import android.widget.ImageView;

/**
 * A chat title bar: back icon, title, right icon.
 */
public interface ITitleBarLayout {

    ImageView getRightIcon();

    void setLeftIcon(int resId);

    void setTitle(String title, POSITION position);

    /**
     * Where a title goes.
     */
    enum POSITION {
        MIDDLE
    }
}
