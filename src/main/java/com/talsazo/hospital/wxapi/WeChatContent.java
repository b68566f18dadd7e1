/*
 * Holds what to share to WeChat, namely a type code, title, text, optional bitmap or image URL and
 * target URL, and turns it into a WXMediaMessage. getMessageObject picks the media object by the
 * type code, then fills title, description and a thumbnail. Image bytes come from bmpToByteArray,
 * which prefers the set bitmap, otherwise downloads image_url, and falls back to the app logo;
 * bitmapBytes compresses them toward a byte limit. WeChatShareUtils calls getMessageObject on a
 * worker thread, since image_url may be fetched over the network.
 */
package com.talsazo.hospital.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.talsazo.hospital.R;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class WeChatContent {
    /**
     * Type codes passed to the constructor and matched in getMessageObject; any other value leaves
     * the message without a media object.
     */
    public static final int text = 1;
    public static final int image = 2;
    public static final int web_path = 3;
    public static final int music = 4;
    public static final int video = 5;
    /**
     * 32768 bytes is the size limit of the thumbnail; the shared image itself may take up to
     * imageMaxSize bytes, WeChat's limit for image data.
     */
    private static final int maxSize = 32768;
    /**
     * Byte limit for the full image data of the image type; 26214400 is 25 MiB.
     */
    private static final int imageMaxSize = 26214400;
    private Context context;
    private String title = "";
    private String content = "";
    private int shareType = 0;
    private Bitmap bitmap = null;
    private String image_url = "";
    private String target_url = "";

    public WeChatContent(Context context, int shareType) {
        super();
        this.context = context;
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    /**
     * Builds a new message on each call; an empty content or target URL leaves the matching field
     * unset, except for the web page type, which substitutes a default address.
     */
    public WXMediaMessage getMessageObject() {
        WXMediaMessage msg = new WXMediaMessage();

        if (getShareType() == WeChatContent.text) {  //文字
            WXTextObject textObj = new WXTextObject();
            if (!TextUtils.isEmpty(getContent())) {
                textObj.text = getContent();
            }
            msg.mediaObject = textObj;
        } else if (getShareType() == WeChatContent.image) {  //图片
            WXImageObject imgObj = new WXImageObject();
            // The full image is built under imageMaxSize, separately from the thumbnail below, so
            // it is decoded and compressed a second time there.
            byte[] result = bmpToByteArray(imageMaxSize);
            if (result != null) {
                imgObj.imageData = result;
            }
            msg.mediaObject = imgObj;
        } else if (getShareType() == WeChatContent.web_path) {  //链接
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = !TextUtils.isEmpty(getTarget_url()) ? getTarget_url() : "http://www.baidu.com";
            msg.mediaObject = webpage;
        } else if (getShareType() == WeChatContent.music) {  //音乐
            WXMusicObject music = new WXMusicObject();
            if (!TextUtils.isEmpty(getTarget_url())) {
                music.musicUrl = getTarget_url();
            }
            msg.mediaObject = music;
        } else if (getShareType() == WeChatContent.video) {  //视频
            WXVideoObject video = new WXVideoObject();
            if (!TextUtils.isEmpty(getTarget_url())) {
                video.videoUrl = getTarget_url();
            }
            msg.mediaObject = video;
        }
        msg.title = getTitle();
        msg.description = getContent();
        // The content text fills both description and messageExt.
        msg.messageExt = getContent();

        // Every type gets thumbnail data from bmpToByteArray, so a text share with no bitmap or
        // image_url carries the app logo.
        byte[] result = bmpToByteArray(maxSize);
        if (result != null) {
            msg.thumbData = result;
        }
        return msg;
    }

    /**
     * Returns image bytes, falling back to the app logo when no image can be loaded. The local
     * bitmap comes first, then image_url. limit is the size the bytes are shrunk to fit.
     */
    public byte[] bmpToByteArray(int limit) {
        Bitmap bmp = getBitmap();
        byte[] result = null;
        // 转成bitmap
        try {
            String imageUrl = getImage_url();
            // The URL is only fetched when no bitmap was set; try-with-resources closes the stream
            // even if decoding throws.
            if (bmp == null && !TextUtils.isEmpty(imageUrl)) {
                URL url = new URL(imageUrl);
                try (InputStream in = url.openStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                }
            }

            // decodeStream returns null for data it cannot decode, which falls to the logo branch.
            if (bmp != null && bmp.getByteCount() > 0) {
                result = bitmapBytes(bmp, limit); //转成byte[]
                // If even the lowest JPEG quality exceeds limit, the logo is compressed instead
                // and its bytes are returned whatever their size.
                if (result.length > limit) {
                    bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
                    result = bitmapBytes(bmp, limit);
                }
                return result;
            } else {
                bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
                result = bitmapBytes(bmp, limit);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
            result = bitmapBytes(bmp, limit);
            return result;
        }
    }

    /**
     * Tries PNG first, then JPEG at qualities 100, 90, ... 10, 1 until the output fits in limit.
     * The last attempt is returned even if it is still too large.
     */
    public byte[] bitmapBytes(Bitmap bitmap, int limit) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        // With limit 32768 and a PNG output of 200000 bytes, JPEG is tried at 100, 90, ... 10,
        // then 10 - 10 = 0 becomes 1, and after quality 1 options is set to -1 to end the loop: at
        // most 11 JPEG attempts. A PNG that already fits is returned as PNG.
        while (output.toByteArray().length > limit && options > 0) {
            // reset discards the previous attempt so each pass measures only the new encoding.
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            if (options == 1) {
                options = -1;
            }else{
                options -= 10;
                if (options <= 0) {
                    options = 1;
                }
            }
        }
        return output.toByteArray();
    }
}
