/*
 * Pairs an authenticated command's nullable session key and service list with the app info.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service

public data class AuthenticatedByApiCommand(
    override val sessionKey: String?,
    override val services: List<Service>,
    val appInfo: AppInfo,
) : AuthenticatedCommand
