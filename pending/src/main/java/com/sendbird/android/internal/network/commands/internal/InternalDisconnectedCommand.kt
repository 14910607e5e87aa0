/*
 * Connection command for an internal disconnect, carrying an optional cause exception, null by
 * default.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException

public data class InternalDisconnectedCommand internal constructor(
    val cause: SendbirdException? = null,
) : ConnectionCommand()
