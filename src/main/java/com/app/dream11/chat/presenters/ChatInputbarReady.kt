/*
 * True only when the readiness flag and the connection flag are both true.
 */
package com.app.dream11.chat.presenters

 object ChatInputbarReady: (Boolean, Boolean) -> Boolean {
    override fun invoke(isReady: Boolean, isConnected: Boolean) = isReady && isConnected
}
