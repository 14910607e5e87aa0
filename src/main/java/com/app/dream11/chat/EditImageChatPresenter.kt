/*
 * Holds an image-editing step shown before an image is sent in chat. initializeVM fills the view
 * model from CropShareImageFlowState and falls back to empty strings when the flow state has
 * another type. It also feeds network connection events into the view model. Send marks the upload
 * as started, posts SEND, compresses the image and then posts COMPRESSED_IMAGE with the resulting
 * path. Cancel and rotate only post their event codes. Every subscription goes into the shared
 * compositeDisposable.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import fonts.ApiHelper
import fonts.BasePresenter
import fonts.ChatViewEvent
import fonts.ErrorReactor
import io.reactivex.disposables.CompositeDisposable

class EditImageChatPresenter(
  private val chatFeature: IChatFeature
  ) : BasePresenter<EditChatImageVM>(), ImageEditHandler {
  override fun initializeVM(): EditChatImageVM {
    val vm = EditChatImageVM(this)
    vm.imagePath = getImagePathFromFlowState()
    vm.typedMessage = getMessageFromFlowState()
    // The title is set only when the flow state supplies one, so otherwise the view model keeps
    // its own default.
    getTitleFromFlowState()?.let { vm.title = it }
    subscribeForConnectionEvents(vm)
    return vm
  }

  fun getImagePathFromFlowState(): String =
      (flowState as? CropShareImageFlowState)?.imagePath ?: ""

  fun getMessageFromFlowState(): String =
      (flowState as? CropShareImageFlowState)?.message ?: ""

  fun getTitleFromFlowState(): String? =
      (flowState as? CropShareImageFlowState)?.screenTitle

  fun subscribeForConnectionEvents(vm: EditChatImageVM) =
      compositeDisposable.add(
          chatFeature.subscribeNetworkConnectionEventHandler().subscribe (
              { event -> setConnectionEventToVM(vm, event) },
              { setConnectionEventToVM(vm, ConnectionEvent.CONNECTION_ERROR) }
          )
      )

  fun setConnectionEventToVM(vm: EditChatImageVM,
                             connectionEvent: ConnectionEvent?) {
    vm.connectionStatus = connectionEvent
  }

  override fun onSendClick() {
    // The flag is set and SEND is posted before compression starts, so the view can react while
    // the progress bar runs.
    pageVM.fileSendingStarted = true
    postViewEvent(ChatViewEvent(SEND, null))
    compressImage(pageVM.imagePath)
  }

  override fun onCancelClick() {
    postViewEvent(ChatViewEvent(CANCEL, null))
  }

  override fun onRotateClick() {
    postViewEvent(ChatViewEvent(ROTATE, null))
  }

  /**
   * Passes 1080 as both size limits. A null file or an error reaching subscribe falls back to the
   * original path, so onImageCompressed still hides the progress bar and posts a path.
   */
  fun compressImage(filePath: String) =
      compositeDisposable.add(chatFeature.compressImage(filePath,
          CHAT_IMAGE_MAX_SIZE, CHAT_IMAGE_MAX_SIZE
      ).compose(ApiHelper.applyMainSchedulers())
          .compose(ErrorReactor.networkHandlerSingleTransformer())
          .doOnSubscribe  { showHideProgressBar(true) }
          .subscribe (
              { file -> onImageCompressed(file?.absolutePath ?: filePath) },
              { onImageCompressed(filePath) })
      )

  fun onImageCompressed(compressedImagePath: String) {
    showHideProgressBar(false)
    postViewEvent(ChatViewEvent(COMPRESSED_IMAGE, compressedImagePath))
  }

  /**
   * Reads and writes pageVM directly, so it is usable only after the view model exists.
   */
  var imagePath: String
    get() = pageVM.imagePath
    set(value) { pageVM.imagePath = value }

  val presenterDisposable: CompositeDisposable
    get() = compositeDisposable

  /**
   * The codes go in the first argument of ChatViewEvent. Only COMPRESSED_IMAGE carries a payload,
   * which is the image path.
   */
  companion object {
    const val CHAT_IMAGE_MAX_SIZE = 1080

    const val CANCEL = 1
    const val ROTATE = 2
    const val SEND = 3
    const val COMPRESSED_IMAGE = 4
  }
}
