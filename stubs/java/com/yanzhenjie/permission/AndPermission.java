/*
 * Stand-in for AndPermission 1.x's request API (with(..).requestCode(..).permission(..).callback(..)
 * .start()), only as PermissionBase calls it. Permissions already granted answer onSucceed at once;
 * otherwise they are asked through the activity's requestPermissions (its ActivityResultRegistry)
 * and the answer is reported: all granted -> onSucceed, any denied -> onFailed with those denied.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Permissions are asked through the activity's ActivityResultRegistry, so with(..) must get a
 * ComponentActivity. Otherwise start() throws ClassCastException as soon as any permission is not
 * yet granted. The library's with(Activity) takes any activity.
 */
public class AndPermission {
    private static final AtomicInteger KEYS = new AtomicInteger();

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.requireActivity());
    }

    public static class Request {
        private final Activity activity;
        private int requestCode;
        private String[] permissions;
        private PermissionListener listener;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request callback(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            List<String> notGranted = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    notGranted.add(permission);
                }
            }
            if (notGranted.isEmpty()) {
                listener.onSucceed(requestCode, Arrays.asList(permissions));
                return;
            }
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "AndPermission#" + KEYS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        List<String> denied = new ArrayList<>();
                        for (String permission : permissions) {
                            if (!Boolean.TRUE.equals(result.get(permission))) {
                                denied.add(permission);
                            }
                        }
                        if (denied.isEmpty()) {
                            listener.onSucceed(requestCode, Arrays.asList(permissions));
                        } else {
                            listener.onFailed(requestCode, denied);
                        }
                    });
            launcher[0].launch(permissions);
        }
    }
}
