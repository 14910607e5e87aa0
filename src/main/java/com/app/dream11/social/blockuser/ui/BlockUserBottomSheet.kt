/*
 * Shows the block-user screen as a bottom sheet. Its presenter comes from a shared factory and is
 * built with the callback passed to the constructor. Each page view model update is bound to the
 * layout, and the sheet's peek height is then set to the full display height. A dismiss view event
 * from the presenter closes the sheet.
 */
package com.app.dream11.social.blockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import shared.BlockUserCallback
import shared.BlockUserPresenter
import shared.BlockUserViewModel as PageVM
import fonts.BasePresenter as Presenter
import o.PresenterFactory as PresenterProvider
import common.ViewEvent

class BlockUserBottomSheet(private val callback: BlockUserCallback) : NewBottomSheetFragment<PageVM>() {

    override val fragmentLayout = 2131558531

    override fun getPresenter(): Presenter<PageVM> {
        return createPresenter()
    }

    /**
     * The cast uses as, so a null pageVM throws here instead of reaching updatePageVM.
     */
    override fun onPageVMUpdate(pageVM: PageVM?) {
        updatePageVM(pageVM as PageVM)
    }

    fun createPresenter(): BlockUserPresenter {
        return PresenterProvider.getInstance().getBlockUserPresenter(callback)
    }

    fun updatePageVM(pageVM: PageVM) {
        // Binding variable id of the page view model
        binding?.setVariable(4, pageVM)
        // Runs after every binding update, so the peek height is set again each time the view
        // model changes.
        adjustBottomSheetHeight()
    }

    private fun adjustBottomSheetHeight() {
        // Any failure is printed and leaves the height unchanged, for example when the root has no
        // parent yet or the parent does not use a BottomSheetBehavior.
        try {
            context?.let {
                val layoutParams =
                    (binding?.root?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior as BottomSheetBehavior<*>
                val height = it.resources.displayMetrics.heightPixels
                // A peek height equal to the display height in pixels (for example 2340) makes the
                // collapsed sheet as tall as the screen.
                behavior.peekHeight = height
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    override fun onViewEvent(any: Any?) {
        if (any is ViewEvent) {
            val event = any as ViewEvent?
            when (event!!.type) {
                // Other event types are ignored.
                BlockUserPresenter.DISMISS_EVENT -> dismiss()
                else -> {
                }
            }
        }
    }
}
