/*
 * Disconnect callback that does nothing, for callers that need a placeholder action.
 */
package com.app.dream11.chat

internal object DisconnectChatNoOpAction : () -> Unit {
    override fun invoke() {

    }
}
