/*
 * Wraps Glide image loading with shared request options and a guard against loading into a dead
 * context. Each show overload checks the context, the source and the target. It then loads the
 * source with a half-size thumbnail, center-cropped, decoded as RGB_565 and cached on disk in all
 * forms. The three-argument overload uses one shared options object, which initOption replaces and
 * getRequestOptions otherwise builds on first use; the other overloads build fresh options per
 * call.
 */
package com.dalbelio.talsazo.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GlideUtils {


    /**
     * Set by initOption or, if still null, lazily by getRequestOptions; initOption can overwrite
     * it at any time.
     */
    private static RequestOptions requestOptions;

    public static void initOption(int placePic, int errPic) {
        requestOptions = new RequestOptions().centerCrop().dontAnimate().format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placePic).error(errPic);
    }


    public static RequestOptions getRequestOptions() {
        if (requestOptions != null) return requestOptions;
        // The default set adds frame(1000), which picks the video frame at 1000 microseconds, and
        // has no placeholder or error image.
        requestOptions = new RequestOptions()
                .frame(1000)
                .centerCrop().dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return requestOptions;
    }

    public static void show(Context context, Object object, ImageView imageView, int placePic) {
        // Unlike the other overloads, a null source does not return early; an empty string is
        // loaded instead, with placePic as both placeholder and error image.
        if (object == null) object = "";
        if (!isContextExisted(context)) return;
        if (object == null) return;
        if (imageView == null) return;
        Glide.with(context)
                .load(object)
                .thumbnail(0.5f)
                .apply(getOption(placePic, placePic))
                .into(imageView);
    }

    public static void show(Context context, Object object, ImageView imageView, int placeholder, int errPic) {
        // These overloads return without loading for a dead context, a null source or a null view.
        if (!isContextExisted(context)) return;
        if (object == null) return;
        if (imageView == null) return;
        Glide.with(context)
                .load(object)
                .thumbnail(0.5f)
                .apply(getOption(placeholder, errPic))
                .into(imageView);
    }

    public static void show(Context context, Object object, ImageView imageView) {
        if (!isContextExisted(context)) return;
        if (object == null) return;
        if (imageView == null) return;
        Glide.with(context)
                .load(object)
                .apply(getRequestOptions())
                .thumbnail(0.5f)
                .into(imageView);
    }

    public static RequestOptions getOption(int placePic, int errPic) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placePic)
                .error(errPic);
        return options;
    }

    /**
     * Same as the int overload but with a Drawable placeholder.
     */
    public static RequestOptions getOption(Drawable drawable, int errPic) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(drawable)
                .error(errPic);
        return options;
    }


    /**
     * Activities count while not finishing, services while their class is among the running
     * services, and the Application always; null and any other Context, such as a plain
     * ContextWrapper, count as gone.
     */
    public static final boolean isContextExisted(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    return true;
                }
            } else if (context instanceof Service) {
                // Looks up the service by its runtime class name.
                if (isServiceExisted(context, context.getClass().getName())) {
                    return true;
                }
            } else if (context instanceof Application) {
                return true;
            }
        }

        return false;
    }

    public static final boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system will report.
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);
            ComponentName serviceName = serviceInfo.service;
            if (serviceName.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

}
