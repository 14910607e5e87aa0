/*
 * Backs a prompt that asks whether to return to or exit a group the named user invited. It builds
 * the title once and forwards exit or continue taps to the optional handler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import com.app.dream11.ui.databinding.RxObservableField
import common.ResourceProvider

class ExitOrContinueGroupVM(
    val handler: ExitOrContinueGroupHandler?,
    val resourceProvider: ResourceProvider,
    val invitorId: Int,
    val invitorName: String,
    val status: Boolean
) : BaseObservable() {

    val title = RxObservableField(resourceProvider.getString(R.string.return_or_exit_msg, invitorName))


    /**
     * The declared return type lets the lambda yield null when the handler is absent.
     */
    val exitClick: () -> Unit? = {
        handler?.onGroupExitClicked()
    }

    val continueClick: () -> Unit? = {
        handler?.onContinueClicked()
    }

}
