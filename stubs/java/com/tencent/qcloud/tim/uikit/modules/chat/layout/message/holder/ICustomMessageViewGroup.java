// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * The row a custom message is drawn into.
 */
public interface ICustomMessageViewGroup {

    /**
     * Shows view as the whole row, without avatar and bubble; null hides the row.
     */
    void addMessageItemView(View view);

    /**
     * Shows view inside the row's bubble, beside the sender's avatar.
     */
    void addMessageContentView(View view);
}
