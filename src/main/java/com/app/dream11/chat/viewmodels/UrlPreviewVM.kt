package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import o.LinkPreview

/**
 * The preview of a link, in the input bar while a text with a link is typed or under a sent message (its listener). A
 * tap opens the link, a long press or double tap goes to the message, as with a reply's preview (ReplyToMessageVM).
 */
class UrlPreviewVM(val urlPreview: LinkPreview, val urlPreviewClickListener: URLPreviewClickListener?) {
    val host: String? get() = urlPreview.host
    val image: String? get() = urlPreview.imageUrl
    val title: String? get() = urlPreview.title
    val description: String? get() = urlPreview.description

    val viewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(motionEvent: MotionEvent) {
            urlPreviewClickListener?.onUrlPreviewLongClick(motionEvent)
        }

        override fun onMessageDoubleTapped(motionEvent: MotionEvent) {
            urlPreviewClickListener?.onUrlPreviewDoubleTapped(motionEvent)
        }

        override fun onMessageSingleClicked(motionEvent: MotionEvent) {
            urlPreviewClickListener?.onUrlPreviewClicked(urlPreview.url, this@UrlPreviewVM)
        }
    }

    interface URLPreviewClickListener {
        fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM)
        fun onUrlPreviewDoubleTapped(event: MotionEvent)
        fun onUrlPreviewLongClick(event: MotionEvent)
    }
}
