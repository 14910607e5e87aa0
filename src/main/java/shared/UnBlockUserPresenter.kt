package shared

import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState

// The names the unblock-user sheet (UnBlockUserBottomSheet) gives the tree's types: its page and callback are the block
// sheet's, which tell the same (whom, confirm and cancel; the new status and message, or the error).
typealias PresenterProvider = o.PresenterFactory
typealias UnBlockUserPageVM = BlockUserViewModel
typealias UnBlockUserCallback = BlockUserCallback

/**
 * The unblock-user sheet's presenter (in no file: written from the sheet and the block sheet's presenter beside it):
 * confirm unblocks the user of its flow state through the social feature, closes the sheet and tells the callback
 * the new status and message, or the error; cancel only closes.
 */
class UnBlockUserPresenter(
  val socialFeature: SocialFeature,
  private val callback: UnBlockUserCallback?
) : BasePresenter<UnBlockUserPageVM>(), BlockUserViewModel.Listener {

  private val unBlockFlowState: UnBlockUserBottomSheetFlowState
    get() = flowState as UnBlockUserBottomSheetFlowState

  override fun initializeVM(): UnBlockUserPageVM =
    UnBlockUserPageVM(unBlockFlowState.userId, unBlockFlowState.teamName, this)

  override fun onConfirm(source: Int) {
    showHideProgressBar(true)
    compositeDisposable.add(
      socialFeature.unblockUser(source, unBlockFlowState.gUid)
        .subscribeOn(IoSchedulers.io())
        .observeOn(UiSchedulers.mainThread())
        .subscribe({
          showHideProgressBar(false)
          postViewEvent(Result(dismissCode, null))
          it.status?.let { status -> callback?.onConnectionStatusUpdate(status) }
          it.message?.let { message -> callback?.onSuccess(message) }
        }, {
          showHideProgressBar(false)
          postViewEvent(Result(dismissCode, null))
          callback?.onError(socialFeature.mapError(it))
        })
    )
  }

  override fun onCancel() {
    postViewEvent(Result(dismissCode, null))
  }

  companion object {
    const val dismissCode = 1
  }
}
