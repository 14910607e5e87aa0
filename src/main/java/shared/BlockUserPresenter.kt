/*
 * Drives a block-user confirmation sheet by building its view model from the flow state, then, on
 * confirm, showing progress, sending the block mutation and recording the choice. Success, failure
 * and cancel each post the same close event to the sheet. Success and failure also report their
 * outcome to the optional callback.
 */
package shared

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState

class BlockUserPresenter(
  val socialFeature: SocialFeature,
  private val provider: BlockUserCallback?
) : BasePresenter<BlockUserViewModel>(), BlockUserViewModel.Listener {

  companion object {
    private const val REQUEST_CODE = 1
    /** The sheet's event for the presenter's only code: close (the sheet reads it under this name). */
    const val DISMISS_EVENT = REQUEST_CODE
  }

  override fun initializeVM(): BlockUserViewModel {
    return BlockUserViewModel(
      getUserId(),
      getTeamName(),
      this
    )
  }

  /**
   * Progress is shown before the request starts and is hidden again in both the success and the
   * failure handler.
   */
  override fun onConfirm(source: Int) {
    showHideProgressBar(true)
    blockUser(source, getGuid())
    trackBlockAction("yes")
  }

  override fun onCancel() {
    val result = Result(REQUEST_CODE, null)
    this.postViewEvent(result)
    trackBlockAction("cancel")
  }

  /**
   * The mutation runs on the io scheduler and its result arrives on the main thread, and the
   * subscription is kept in compositeDisposable.
   */
  fun blockUser(userId: Int, uid: String) {
    compositeDisposable.add(
      socialFeature
        .blockUser(userId, uid)
        .subscribeOn(IoSchedulers.io())
        .observeOn(UiSchedulers.mainThread())
        .subscribe(
          {
            this.onUserBlockedSuccess(it)
          }, {
            onUserBlockedFailure(it)
          })
    )
  }

  fun onUserBlockedSuccess(data: BlockMutation.Data) {
    showHideProgressBar(false)
    val result = Result(REQUEST_CODE, null)
    this.postViewEvent(result)
    // If blockV2 is null the sheet still closes, but the callback receives neither a status nor a
    // message.
    with(data.blockV2) {
      this?.let {
        provider?.onConnectionStatusUpdate(status)
        provider?.onSuccess(message)
      }
    }
  }

  fun onUserBlockedFailure(t: Throwable) {
    showHideProgressBar(false)
    val result = Result(REQUEST_CODE, null)
    this.postViewEvent(result)
    provider?.onError(socialFeature.mapError(t))
  }

  /**
   * Each getter casts flowState to BlockUserBottomSheetFlowState, so any other flow state throws
   * ClassCastException.
   */
  fun getUserId(): Int {
    return (flowState as BlockUserBottomSheetFlowState).userId
  }

  fun getGuid(): String {
    return (flowState as BlockUserBottomSheetFlowState).gUid
  }

  override fun getSource(): String {
    return (flowState as BlockUserBottomSheetFlowState).source
  }

  fun getTeamName(): String {
    return (flowState as BlockUserBottomSheetFlowState).teamName
  }

  /**
   * A null action is sent as an empty selection.
   */
  fun trackBlockAction(action: String?) {
    runSafely {
      socialFeature.trackEvent(
        BlockEvent(
          userIdParam = UserIdParam(getUserId().toString()),
          sourceParam = SourceParam(getSource()),
          selectionParam = SelectionParam(action ?: "")
        )
      )
    }
  }
}
