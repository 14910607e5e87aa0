package com.app.dream11.model;

import common.DeviceInfo;

/**
 * The request that asks for a one-time password sent to a mobile number.
 */
public class GetOtpRequest extends BaseRequest {
    private String mobileNum;
    private String wlsSlug;

    public GetOtpRequest(DeviceInfo device, IEventDataProvider eventData) {
        super(device, eventData);
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getWlsSlug() {
        return wlsSlug;
    }
}
