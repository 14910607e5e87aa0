/*
 * Shows a chat image before it is sent and lets the user crop it, toggle the emoji keyboard,
 * cancel, or return the image path and typed message to the calling activity. The presenter,
 * fetched lazily from the injector singleton, holds imagePath and the disposable set that the crop
 * subscription joins. View events from the bound view model arrive in onViewEvent and are
 * dispatched by their type.
 */
package com.app.dream11.chat

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import common.BasePresenter
import o.PresenterFactory as ChatInjector
import common.EmojiHelper
import common.ViewEvent as ImageEditEvent

class EditChatImageFragment : BaseFragmentMVP<EditChatImageVM>() {

  /**
   * Created on first access, so getPresenter and cropImage share one instance for the fragment's
   * life.
   */
  private val imageEditPresenter: EditImageChatPresenter by lazy {
    ChatInjector.getInstance().getEditImageChatPresenter()
  }

  override fun getPresenter(): BasePresenter<EditChatImageVM> {
    return imageEditPresenter
  }

  override fun onPageVMUpdate(viewModel: EditChatImageVM) {
    rootBinding.setVariable(53, viewModel)
    hideToolBar()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val displayMetrics = resources.displayMetrics
    // Sizes one view to the full display height minus a dimension resource.
    val usableScreenHeight =
      displayMetrics.heightPixels - resources
          .getDimensionPixelOffset(2131165909)
    view.findViewById<View>(2131363089).layoutParams.height =
      usableScreenHeight
    // Consume touches so they do not reach the views underneath
    view.findViewById<View>(2131363725).setOnTouchListener { _, _ -> true }
  }

  override fun onViewEvent(eventId: Any?) {
    super.onViewEvent(eventId)
    when (eventId) {
      is ImageEditEvent -> {
        // Type 1 finishes without a result, 2 starts cropping, 3 toggles the emoji keyboard when
        // the button is found, and 4 returns a successful result carrying image_path from the
        // event payload and the trimmed message text.
        when (eventId.type) {
          1 -> {
            baseActivity.finish()
          }
          2 -> {
            cropImage()
          }
          3 -> {
            val emojiImageButton = view?.findViewById<View>(2131363067)
            emojiImageButton?.let {
              EmojiHelper.toggleEmojiKeyboard(baseActivity, it)
            }
          }
          4 -> {
            val messageEditText =
              view?.findViewById<EditText>(2131362865)
            val messageText = messageEditText?.text
            val flowStateResult = FlowStateResult(true)
            flowStateResult.putExtra(
              "image_path", eventId.payload
                  .toString() as java.io.Serializable
            )
            flowStateResult.putExtra(
              "message", messageText?.trim()
                  .toString() as java.io.Serializable
            )
            baseActivity.setResultAndFinish(flowStateResult)
          }
        }
      }
    }
  }

  override fun getFragmentLayout(): Int {
    return 2131558623
  }

  private fun cropImage() {
    val flowState = FlowState(FlowStates.CROP_IMAGE)
    flowState.putExtra("image_path", imageEditPresenter.imagePath as java.io.Serializable)
    // The subscription joins the presenter's disposables, so it is disposed along with them. A
    // failed crop, or a result without a String image_path, leaves imagePath unchanged; a
    // successful one makes the next crop start from the cropped file.
    imageEditPresenter.presenterDisposable.add(
      baseActivity.performFlowOperationForResult(
          flowState
      )
          .subscribe {
            if (it.success) {
              val filePath = it.getExtra("image_path") as? String
              if (filePath != null)
                imageEditPresenter.imagePath = filePath
            }
          }
    )
  }
}
