/*
 * Handles two unrelated jobs for an activity: fetching the customer-service phone number and
 * taking one location fix. The phone number is cached in phoneStr and handed to the callback only
 * when the callback also implements PhoneImpl. Location is requested only after the location
 * permission callback reports success, and a good fix is written to the static field so any code
 * can read the latest one.
 */
package com.dalbelio.talsazo.mvp.controller;

import android.app.Activity;
import android.os.Looper;

import com.dalbelio.talsazo.mvp.impl.OtherImpl;
import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;
import com.dalbelio.talsazo.utils.permission.PermissionCallback;
import com.dalbelio.talsazo.utils.permission.PermissioncLoaction;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.List;

public class OtherController implements TencentLocationListener {
    private Activity activity;
    private String phoneStr;
    /**
     * Stays null until the first fix arrives, and each later successful fix overwrites it.
     */
    public static TencentLocation location;
    private OtherImpl.OtherBaseImpl callBack;

    /**
     * Leaves callBack null, so a fetched phone number is only stored, never delivered.
     */
    public OtherController(Activity mainActivity) {
        activity=mainActivity;
    }

    public OtherController(Activity activity, OtherImpl.OtherBaseImpl callBack) {
        this.activity=activity;
        this.callBack=callBack;
    }

    public void getServicePhone() {
        HttpUtils.get(activity, "https://api.example/yw_api/v1/consumerPhone", null).build().execute(new DataCallBack<String>(null) {
            @Override
            public void onResponse(String phone, String msg) throws Exception {
                super.onResponse(phone, msg);
                phoneStr=phone;
                // Only a callback that is also a PhoneImpl receives the number.
                if(callBack!=null && callBack instanceof OtherImpl.PhoneImpl){
                    ((OtherImpl.PhoneImpl) callBack).onPhone(phoneStr);
                }
            }
        });
    }

    public void startLoction() {
       new PermissioncLoaction(activity, new PermissionCallback(activity) {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // Requests a single fresh fix with results delivered on the main thread to
                // onLocationChanged of this controller; nothing is requested unless permission
                // succeeds.
                TencentLocationManager.getInstance(activity)
                        .requestSingleFreshLocation(null, OtherController.this, Looper.getMainLooper());
            }
        });
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Failed fixes are dropped, so the previous location stays in place.
        if (error == TencentLocation.ERROR_OK) {
            location=tencentLocation;
        }
    }

    /**
     * Status changes are not used.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
