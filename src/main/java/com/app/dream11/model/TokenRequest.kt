/*
 * Adds a refresh token to the device and event data BaseRequest takes; it stays null until
 * setRefreshToken runs.
 */
package com.app.dream11.model

import common.DeviceInfo

/**
 * Request body of POST /refreshToken (HttpInterface).
 */
class TokenRequest(deviceProvider: DeviceInfo, eventDataProvider: IEventDataProvider) :
    BaseRequest(deviceProvider, eventDataProvider) {
    private var refreshToken: String? = null

    fun setRefreshToken(refreshToken: String?) {
        this.refreshToken = refreshToken
    }
}
