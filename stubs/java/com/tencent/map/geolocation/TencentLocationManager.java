// Stand-in for the Tencent location SDK (a device), not served here.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent location SDK (a positioning device): a single fix is read from the
 * system property talsazo.location ("lat,lng" in degrees) and answered on the given looper; when
 * it is not set or not readable the answer is ERROR_UNKNOWN with a null location.
 */
public class TencentLocationManager {

    public static final String PROPERTY = "talsazo.location";

    private static TencentLocationManager instance;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * The request options are not used by the stand-in; a null looper means the calling thread's.
     * Returns 0 when the request is taken.
     */
    public int requestSingleFreshLocation(Object request, final TencentLocationListener listener, Looper looper) {
        final TencentLocation location = readFix();
        Handler handler = new Handler(looper != null ? looper : Looper.myLooper());
        handler.post(() -> {
            if (location != null) {
                listener.onLocationChanged(location, TencentLocation.ERROR_OK, "ok");
            } else {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location fix");
            }
        });
        return 0;
    }

    private static TencentLocation readFix() {
        String value = System.getProperty(PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                return null;
            }
            return new TencentLocation(lat, lng);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
