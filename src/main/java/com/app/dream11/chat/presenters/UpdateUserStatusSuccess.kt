/*
 * Handles a successful user-status update mutation by discarding its response data without any
 * side effect.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation

internal object UpdateUserStatusSuccess : (UpdateUserStatusMutation.Data) -> Unit {
    override fun invoke(resp: UpdateUserStatusMutation.Data) {
        /* NO-OP */
    }
}
