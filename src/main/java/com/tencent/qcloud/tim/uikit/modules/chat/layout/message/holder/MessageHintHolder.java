/*
 * Loads a round avatar image from a URL into a hint-style chat item. The caller sets the URL with
 * setUrl before the holder is bound, and layoutViews then starts a Glide load using the shared
 * options from getOption. If the layout has no head_img view, binding does nothing.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageHintHolder extends MessageBaseHolder {

    public CircularImageView imageView;
    /**
     * Stays null until setUrl is called, so the order setUrl then layoutViews matters.
     */
    public String url;

    public MessageHintHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.head_img);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // findViewById gives null when the inflated layout lacks head_img.
        if (imageView == null){
            return;
        }
        // A null URL is turned into the empty string, so load always receives a String.
        if (TextUtils.isEmpty(url)){
            url = "";
        }
        // thumbnail(0.5f) first shows a copy at half the size while the full image loads.
        Glide.with(imageView.getContext()).load(url).thumbnail(0.5f).apply(getOption()).into(imageView);
    }

    /**
     * A new options object is built on each call. PREFER_RGB_565 uses 2 bytes per pixel instead of
     * 4, and the default user icon serves as both the placeholder and the error image.
     */
    public static RequestOptions getOption() {
        return new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon);
    }

}
