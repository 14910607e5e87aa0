package com.app.dream11.model;

import common.DeviceInfo;
import common.Preconditions;

public class BaseDeviceRequest extends BaseRequest {
    private final String deviceIMEI;

    private final String deviceMAC;

    private final int rooted;

    public BaseDeviceRequest(DeviceInfo deviceInfo, IEventDataProvider iEventDataProvider) {
        Preconditions.checkNotNullParameter(deviceInfo, "device");
        Preconditions.checkNotNullParameter(iEventDataProvider, "eventsData");
        super(deviceInfo, iEventDataProvider);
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
