/*
 * Extends the base request with the device's IMEI, MAC address and rooted status. They are read
 * once from DeviceInfo at construction, after the base fields, and exposed only to subclasses
 * through protected getters.
 */
package com.app.dream11.model;

import common.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

public class BaseDeviceRequest extends BaseRequest {
    private final String deviceIMEI;

    private final String deviceMAC;

    /**
     * Holds the int exactly as DeviceInfo reports it; no mapping is applied here.
     */
    private final int rooted;

    public BaseDeviceRequest(DeviceInfo deviceInfo, IEventDataProvider iEventDataProvider) {
        super(deviceInfo, iEventDataProvider);
        Intrinsics.checkNotNullParameter(deviceInfo, "device");
        Intrinsics.checkNotNullParameter(iEventDataProvider, "eventsData");
        this.deviceIMEI = deviceInfo.getImei();
        this.deviceMAC = deviceInfo.getMacAddress();
        this.rooted = deviceInfo.getRootedStatus();
    }

    protected final String getDeviceIMEI() {
        return this.deviceIMEI;
    }

    protected final String getDeviceMAC() {
        return this.deviceMAC;
    }

    protected final int getRooted() {
        return this.rooted;
    }
}
