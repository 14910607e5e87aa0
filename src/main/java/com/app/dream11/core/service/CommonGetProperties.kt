package com.app.dream11.core.service

import com.app.dream11.model.IEventDataProvider
import common.DeviceInfo

/**
 * The query properties every GET request carries, under the names the request bodies use (model.BaseRequest): the
 * device id and, once attribution data has come, the attribution id and channel name.
 */
class CommonGetProperties(device: DeviceInfo, eventDataProvider: IEventDataProvider) : HashMap<String, Any?>() {
    init {
        put("deviceId", device.deviceId ?: "")
        val appsFlyerData = eventDataProvider.getAppsFlyerData()
        put("appsFlyerId", appsFlyerData?.appsFlyerId)
        put("appsFlyerChannelName", appsFlyerData?.channelName)
    }
}
