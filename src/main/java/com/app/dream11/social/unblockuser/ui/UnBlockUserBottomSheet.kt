/*
 * Hosts the unblock-user page as a bottom sheet. A lazily created presenter supplies page view
 * models. Each update is bound into the layout and then the sheet is resized to the screen height.
 * View events carrying the presenter's dismiss code close the sheet, and every other event is
 * ignored.
 */
package com.app.dream11.social.unblockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import shared.PresenterProvider
import shared.UnBlockUserCallback
import shared.UnBlockUserPageVM
import shared.UnBlockUserPresenter
import common.ViewEvent as UnBlockUserViewEvent

class UnBlockUserBottomSheet(
  val callback: UnBlockUserCallback
): NewBottomSheetFragment<UnBlockUserPageVM>() {
  /**
   * Created on first access, so the callback passed to the constructor is the one handed to the
   * presenter.
   */
  private val unblockUserPresenter: UnBlockUserPresenter by lazy {
    PresenterProvider.getInstance().createUnBlockUserPresenter(callback)
  }

  override fun onPageVMUpdate(pageVM: UnBlockUserPageVM?) {
    binding?.setVariable(87, pageVM)
    // Runs after every view model update, so the peek height is reapplied whenever the page
    // content changes.
    adjustSheetPeekHeight()
  }

  override fun getPresenter(): UnBlockUserPresenter = unblockUserPresenter

  override val fragmentLayout = 2131558535

  override fun onViewEvent(event: Any?) {
    when (event) {
      is UnBlockUserViewEvent -> {
        when (event.type) {
          // Only the dismiss code is handled; other event types fall through silently.
          UnBlockUserPresenter.dismissCode -> {
            dismiss()
          }
        }
      }
    }
  }

  // Stretches the bottom sheet to the full screen height
  private fun adjustSheetPeekHeight() {
    // Failed casts are caught and printed, and the sheet keeps its previous peek height. These
    // include a root whose parent is not a View, layout params that are not CoordinatorLayout
    // params, or a behavior that is not a BottomSheetBehavior.
    try {
      // Does nothing when the fragment has no context, for example while it is detached.
      context?.let {
        val bottomSheet: View =
          binding?.root?.parent as View
        val peekHeight = it.resources.displayMetrics.heightPixels
        val behavior: BottomSheetBehavior<*> =
          (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
        behavior.peekHeight = peekHeight
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
