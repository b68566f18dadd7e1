// Stand-in for the Tencent location SDK (a device), not served here.
package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's listener: a fix (or null with an error code) and status
 * changes of a location source.
 */
public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
