/*
 * A BaseRequest subclass adding no fields; it only forwards both constructor arguments.
 */
package com.app.dream11.model;

import common.DeviceInfo;

public class CommonRequest extends BaseRequest {

    public CommonRequest(DeviceInfo deviceInfo, IEventDataProvider iEventDataProvider) {
        super(deviceInfo, iEventDataProvider);
    }

}
