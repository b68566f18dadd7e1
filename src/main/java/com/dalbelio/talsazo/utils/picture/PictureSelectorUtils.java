/*
 * Opens the picture selector's gallery for a single image and reads the chosen file path back from
 * its result. openSelect starts the screen with request code 1, so the caller's onActivityResult
 * must check for 1. It then passes the Intent, or the list obtained from it, to one of the
 * getLocalMediaPath overloads.
 */
package com.dalbelio.talsazo.utils.picture;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.List;

public class PictureSelectorUtils {
    /**
     * 打开选择 图片
     * @param activity 当前的页面
     */
    public static void openSelect(Activity activity){
        // Single mode with isSingleDirectReturn closes the screen on the first pick, and
        // forResult(1) fixes the request code the caller has to match.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .compress(false)// 是否压缩
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .isGif(false)// 是否显示gif图片
                .forResult(1);//结果回调onActivityResult code
    }
    /**
     * 获取Media
     * @param data 回调的data
     * @return 当前的媒体文件
     */
    public static String getLocalMediaPath(Intent data) {
        // Only the first selected item is used; any further items are ignored.
        List<LocalMedia> localList = PictureSelector.obtainMultipleResult(data);
        if (localList.size() > 0) {
            LocalMedia localMedia = localList.get(0);
            // A null item or an empty real path gives null, as does a path whose file no longer
            // exists, so a non-null result always names an existing file.
            if (localMedia == null || TextUtils.isEmpty(localMedia.getRealPath())) {
                return null;
            }
            String nowpath = localMedia.getRealPath();
            File file=new File(nowpath);
            if(file.exists()){
                return nowpath;
            }
        }
        return null;
    }

    /**
     * Picks the most processed version of the first item: compressed, then cropped, then original,
     * then the Android Q copy path, and otherwise the plain path.
     */
    public static String getLocalMediaPath(List<LocalMedia> result) {
        if (result != null && !result.isEmpty()) {
            LocalMedia media = result.get(0);
            String path = "";
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else if (media.isCut()) {
                path = media.getCutPath();
            } else if (media.isOriginal()) {
                path = media.getOriginalPath();
            } else if (SdkVersionUtils.isQ()) {
                path = media.getAndroidQToPath();
            } else {
                // Below Android Q the plain path is kept only if it is non-empty and the file
                // exists; otherwise the real path is returned, e.g. an empty getPath() falls
                // through to getRealPath().
                path=media.getPath();
                if (!TextUtils.isEmpty(path)) {
                    File file=new File(path);
                    if(!file.exists()) {
                        path=media.getRealPath();
                    }
                }else{
                    path=media.getRealPath();
                }
            }
            return path;
        }
        // A null or empty list gives null.
        return null;
    }
}
