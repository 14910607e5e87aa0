package com.app.dream11.model;

import common.DeviceInfo;

/**
 * The app-wide data the features read: the device and the analytics data.
 */
public interface IAppDataProvider {
    DeviceInfo getDevice();

    IEventDataProvider getEventData();
}
