package com.app.dream11.model;

import common.DeviceInfo;

/**
 * The request that checks the one-time password the user typed for a mobile number.
 */
public class SendOtpRequest extends BaseRequest {
    private String mobileNum;
    private String otp;

    public SendOtpRequest(DeviceInfo device, IEventDataProvider eventData) {
        super(device, eventData);
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
