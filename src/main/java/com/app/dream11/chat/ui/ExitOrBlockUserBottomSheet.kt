/*
 * Shows a bottom sheet offering exit, exit-and-block or cancel. It gets its presenter lazily from
 * the factory and hands it the inviter name, binds each page view model into the layout, and turns
 * each view event into a dismissal followed by a listener callback.
 */
package com.app.dream11.chat.ui

import androidx.fragment.app.DialogFragment
import com.app.dream11.R
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import shared.BasePresenter
import common.PresenterFactory
import common.ViewEvent

class ExitOrBlockUserBottomSheet : BaseBottomSheetFragment<ExitOrBlockUserVM>() {

    /**
     * The lazy block copies invitorName once, on first access, so set invitorName before then;
     * later changes never reach the presenter.
     */
    private val exitOrBlockUserPresenter: ExitOrBlockUserPresenter by lazy {
        PresenterFactory.getInstance().createExitOrBlockUserPresenter().apply {
            setGroupInvitorName(invitorName)
        }
    }

    /**
     * When null, the sheet still dismisses on every action but nobody is told which option was
     * chosen.
     */
    var actionListener: ActionListener? = null
    var invitorName = ""

    override fun getPresenter(): BasePresenter<ExitOrBlockUserVM> = exitOrBlockUserPresenter

    override fun getFragmentLayout(): Int = R.layout.bottom_sheet_exit_block_user

    override fun onPageVMUpdate(pageVM: ExitOrBlockUserVM?) {
        // 53 is the data binding variable id of the page view model
        binding?.setVariable(53, pageVM)
    }

    override fun setSheetStyle() = setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

    interface ActionListener {
        fun onExitClicked()
        fun onExitAndBlockedClicked()
        fun onCancelClicked()
    }

    /**
     * Left empty, so dismissing this sheet runs no extra step here.
     */
    override fun onDismissFinishActivity() {
        // do nothing
    }

    /**
     * Events that are not ViewEvent, and types other than 0 to 2, are ignored; for handled types
     * the sheet is dismissed before the listener runs.
     */
    override fun onDataViewEvent(event: Any?) {
        if (event is ViewEvent) {
            // 0: exit, 1: exit and block, 2: cancel
            when (event.type) {
                0 -> {
                    dismiss()
                    actionListener?.onExitClicked()
                }
                1 -> {
                    dismiss()
                    actionListener?.onExitAndBlockedClicked()
                }
                2 -> {
                    dismiss()
                    actionListener?.onCancelClicked()
                }
            }
        }
    }
}
