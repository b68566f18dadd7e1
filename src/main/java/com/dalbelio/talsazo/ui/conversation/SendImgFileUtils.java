/*
 * Sends image messages into a ChatLayout from two sources: a local path chosen in the picture
 * selector (onResult), or an image URL carried in a repost result. The URL image is first
 * downloaded to a fixed file under the app's files directory and then sent from onSuc. Both routes
 * end in sendFile, which checks that the file exists before building the message. onDestory
 * deletes that download target.
 */
package com.dalbelio.talsazo.ui.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalbelio.talsazo.utils.DownUtils;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.picture.PictureSelectorUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.File;
import java.util.List;

public class SendImgFileUtils implements DownUtils.DownListener {
    /**
     * Request code that onActivityResult matches; the activity launched for a repost must be
     * started with it.
     */
    public static final int repostMesage = 1358;


    private ChatLayout chatLayout;
    private Context context;

    public SendImgFileUtils(Context context, ChatLayout chatLayout) {
        this.context = context;
        this.chatLayout = chatLayout;
    }

    public void onDestory() {
        FileUtil.deleteFile(context.getFilesDir().toString() + "/chunfu_cc");
    }

    public void onResult(List<LocalMedia> result) {
        String path = PictureSelectorUtils.getLocalMediaPath(result);
        if (!TextUtils.isEmpty(path)) {
            sendFile(path);
        }
    }

    /**
     * Needs RESULT_OK, a non-null Intent and a non-empty JSON DATA extra that parses to a
     * RepostBean; any miss returns without downloading.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || null == data) {
            return;
        }
        if (repostMesage == requestCode) {
            String dataStr = data.getStringExtra("DATA");
            if (TextUtils.isEmpty(dataStr)) {
                return;
            }
            RepostBean repostBean = new Gson().fromJson(dataStr, RepostBean.class);
            if (null == repostBean) {
                return;
            }
            // Downloads record_img to the same path onDestory removes; DownUtils reports back
            // through onSuc or onError on this object.
            DownUtils.downloadApk(this, repostBean.getRecord_img(), context.getFilesDir().toString() + "/chunfu_cc");

        }
    }

    @Override
    public void inProgress(int progress) {

    }

    @Override
    public void onSuc(File response) {
        sendFile(response.toString());
    }

    @Override
    public void onError() {

    }

    private void sendFile(String filePath) {
        File file = new File(filePath);
        // A missing file shows a toast and sends nothing.
        if (!file.exists()) {
            ToastUtils.s(context, "文件不存在");
            return;
        }
        MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(filePath)), true);
        chatLayout.sendMessage(info, false);
    }
}
