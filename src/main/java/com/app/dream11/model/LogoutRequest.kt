package com.app.dream11.model

import common.DeviceInfo

/**
 * The request that signs the user out on every device.
 */
class LogoutRequest(deviceProvider: DeviceInfo, eventDataProvider: IEventDataProvider) :
    BaseRequest(deviceProvider, eventDataProvider) {
    private var wlsSlug: String? = null

    fun setWlsSlug(wlsSlug: String?) {
        this.wlsSlug = wlsSlug
    }
}
