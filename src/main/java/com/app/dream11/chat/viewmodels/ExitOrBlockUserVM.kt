/*
 * Backs a dialog offering to exit a chat with, or also block, the named inviter. It picks the
 * message once at construction, and each button lambda forwards the tap to the optional handler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import common.ResourceProvider

class ExitOrBlockUserVM(
    handler: ExitOrBlockUserHandler?,
    resourceProvider: ResourceProvider,
    invitorName: String,
    canBlock: Boolean
) : BaseObservable() {
    val description = if (canBlock)
        resourceProvider.getString(R.string.exit_and_block_individual_msg, invitorName)
    else
        resourceProvider.getString(R.string.exit_individual_msg, invitorName)

    /**
     * With a null handler, these lambdas do nothing when invoked.
     */
    val exitClicked = {handler?.onExitClicked()}
    val exitAndBlockClicked = {handler?.onExitBlockClicked()}
    val cancelClicked = {handler?.onCancelClicked()}

    interface ExitOrBlockUserHandler {
        fun onExitClicked()
        fun onExitBlockClicked()
        fun onCancelClicked()
    }
}
