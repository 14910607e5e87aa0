/*
 * Backs the view-all reactions sheet: count is formatted into a reactions string through the
 * resource provider, and cancel clicks go to the optional handler.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import common.ResourceProvider

class ReactionViewAllBottomSheetVM(
  val resourceProvider: ResourceProvider,
  handler: IReactionBottomSheetHandler?,
  val showTabs: Boolean
) : BaseObservable() {
  val count = RxObservableField(0)

  val countText = RxObservableField(
    count.asObservable()
      .map { resourceProvider.getString(R.string.reactions, it) }
  )

  val isLoading = ObservableBoolean(false)

  /**
   * With a null handler, cancel does nothing.
   */
  val onCancelClick: () -> Unit = { handler?.onCancelClicked() }
}
