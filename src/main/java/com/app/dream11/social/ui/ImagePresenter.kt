package com.app.dream11.social.ui

import com.app.dream11.chat.models.FullScreenImagePreviewData
import common.BasePresenter
import common.ImageVM

/**
 * The full-screen image's presenter (the factory's `createImagePresenter`): its view model shows the extras of the
 * screen's flow state (FullImageFlowState): the sender as the title, the time below it, the image and its caption.
 */
class ImagePresenter : BasePresenter<ImageVM>() {
    override fun initializeVM(): ImageVM = ImageVM(
        FullScreenImagePreviewData(
            flowState.getString("senderName"), flowState.getString("imageTime"),
            flowState.getString("message"), flowState.getString("imagePath")
        )
    )
}
