/*
 * Shows or hides a chat list item according to a loading flag. The flag is set with
 * setLoadingStatus and only read in layoutViews, so a change shows up only when the adapter binds
 * this holder again. The text and cancel views are looked up once in the constructor and not
 * touched here.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageArchivesHolder extends MessageBaseHolder {

    public TextView textView;
    public ImageView cancel;

    public MessageArchivesHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.archives);
        cancel = itemView.findViewById(R.id.cancel);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Collapse the item to zero size while not loading
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        // Loading shows the item at full width, with its height following its content.
        if (mLoading) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rootView.setVisibility(View.VISIBLE);
        } else {
            // Zero width and height together with GONE mean the hidden item takes no space and
            // leaves no gap in the list.
            param.height = 0;
            param.width = 0;
            rootView.setVisibility(View.GONE);
        }
        // The params object was changed in place, so it must be set again for the new size to take
        // effect.
        rootView.setLayoutParams(param);
    }

    /**
     * Defaults to false, so the item stays collapsed until setLoadingStatus(true) is called.
     */
    private boolean mLoading;

    public void setLoadingStatus(boolean enable) {
        mLoading = enable;
    }
}
