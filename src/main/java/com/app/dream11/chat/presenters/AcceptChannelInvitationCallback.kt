package com.app.dream11.chat.presenters

/**
 * Stateless no-op callback; one shared instance serves every invitation acceptance.
 */
internal object AcceptChannelInvitationCallback : (Boolean?) -> Unit {

    override fun invoke(p1: Boolean?) {
        // The invitation result is ignored.
    }

}
