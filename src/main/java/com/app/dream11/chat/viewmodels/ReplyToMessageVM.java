/*
 * Builds the display data for a quoted message inside a reply: the preview text, the sender label,
 * whether to show an image or a GIF, and a touch listener. The constructor works out the text and
 * the sender label once from the ReplyMessage and the self flag, so their getters return fixed
 * values. getHasImage, getShouldShowGif and getFilePath read the message again on each call.
 * Gestures on the quoted view go through the listener to the optional ReplyMessageHandler; when
 * that handler is null they are ignored.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import com.app.dream11.chat.models.ReplyMessage;
import com.giphy.sdk.ui.GPHContentType;

import kotlin.jvm.internal.Intrinsics;
import common.ResourceProvider;
import common.TextHelper;

public final class ReplyToMessageVM {
    private final ReplyMessage replyToMessage;
    private final boolean isSentBySelf;
    private final ResourceProvider resourceProvider;
    private final ReplyMessageHandler replyMessageHandler;
    private final boolean messageHasGifSticker;
    private final String messageText;
    private final String senderName;
    private final IMessageViewTouchListener viewLongPressListener;

    public ReplyToMessageVM(ReplyMessage replyToMessage, boolean isSentBySelf, ResourceProvider resourceProvider, ReplyMessageHandler replyMessageHandler) {
        Intrinsics.checkNotNullParameter(replyToMessage, "replyToMessage");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.replyToMessage = replyToMessage;
        this.isSentBySelf = isSentBySelf;
        this.resourceProvider = resourceProvider;
        this.replyMessageHandler = replyMessageHandler;
        // Set before the text is chosen, because the GIF/sticker branch below reads it.
        this.messageHasGifSticker = Intrinsics.areEqual(this.replyToMessage.getCustomType(), "GIF_STICKER_MESSAGE");
        String str;
        // The first matching case sets the text: an unsupported reply gets a fixed resource
        // string; an image reply gets a camera prefix with its caption, or with a resource string
        // when the caption is empty; a GIF or sticker gets its own prefix; anything else uses the
        // raw message text.
        if (!this.replyToMessage.isSupportedReplyMessage()) {
            str = this.resourceProvider.getString(2131887712, new Object[0]);
        } else if (isFileImageMessage()) {
            if (TextHelper.isEmpty(this.replyToMessage.getMessageText())) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("📷 ");
                stringBuilder.append(this.resourceProvider.getString(2131887381, new Object[0]));
                str = stringBuilder.toString();
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("📷 ");
                stringBuilder.append(this.replyToMessage.getMessageText());
                str = stringBuilder.toString();
            }
        } else if (this.messageHasGifSticker) {
            // Example: a media type equal to GPHContentType.gif's name gives "📽 " plus the text;
            // any other value, including null, gives "💥 " plus the text.
            str = Intrinsics.areEqual(this.replyToMessage.getMediaType(), GPHContentType.gif.name()) ? "📽" : "💥";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append(" ");
            stringBuilder.append(this.replyToMessage.getMessageText());
            str = stringBuilder.toString();
        } else {
            str = this.replyToMessage.getMessageText();
        }
        this.messageText = str;
        // The sender label follows the same unsupported check first, so an unsupported reply gets
        // a fixed label even when it was sent by self.
        if (!this.replyToMessage.isSupportedReplyMessage()) {
            str = resourceProvider.getString(2131886379, new Object[0]);
        } else if (isSentBySelf) {
            str = resourceProvider.getString(2131887767, new Object[0]);
        } else {
            str = this.replyToMessage.getSenderReply().getNickName();
        }
        this.senderName = str;
        // Forwards touch gestures on the quoted message to the reply handler, if any
        this.viewLongPressListener = new IMessageViewTouchListener() {
            @Override
            public void onMessageLongPressed(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                ReplyMessageHandler handler = ReplyToMessageVM.this.getReplyMessageHandler();
                if (handler != null) {
                    handler.onReplyLongClicked(event);
                }
            }

            @Override
            public void onMessageDoubleTapped(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                ReplyMessageHandler handler = ReplyToMessageVM.this.getReplyMessageHandler();
                if (handler != null) {
                    handler.onReplyDoubleTapped(event);
                }
            }

            @Override
            public void onMessageSingleClicked(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                ReplyMessageHandler handler = ReplyToMessageVM.this.getReplyMessageHandler();
                if (handler != null) {
                    handler.onReplyMessageClicked();
                }
            }
        };
    }

    public final ReplyMessage getReplyToMessage() {
        return this.replyToMessage;
    }

    public final boolean isSentBySelf() {
        return this.isSentBySelf;
    }

    public final ReplyMessageHandler getReplyMessageHandler() {
        return this.replyMessageHandler;
    }

    public final boolean getMessageHasGifSticker() {
        return this.messageHasGifSticker;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    /**
     * Either of two custom types counts as an image reply; areEqual is null-safe, so a null type
     * is simply not an image.
     */
    private final boolean isFileImageMessage() {
        return Intrinsics.areEqual(this.replyToMessage.getCustomType(), "FILE_IMAGE_REPLY_MESSAGE") || Intrinsics.areEqual(this.replyToMessage.getCustomType(), "FILE_IMAGE");
    }

    public final String getSenderName() {
        return this.senderName;
    }

    /**
     * True only when the file path is non-empty, the message is not a GIF or sticker, and the
     * reply is supported. Example: path "" sets z to true, z ^ true is false, so the result is
     * false.
     */
    public final boolean getHasImage() {
        CharSequence filePath = this.replyToMessage.getMessageFilePath();
        boolean z = false;
        if (filePath == null || filePath.length() == 0) {
            z = true;
        }
        return z ^ true ? !this.messageHasGifSticker && this.replyToMessage.isSupportedReplyMessage() : false;
    }

    /**
     * GIFs are shown only for supported replies, so an unsupported GIF reply shows neither a GIF
     * nor an image.
     */
    public final boolean getShouldShowGif() {
        return this.messageHasGifSticker && this.replyToMessage.isSupportedReplyMessage();
    }

    public final String getFilePath() {
        return this.replyToMessage.getMessageFilePath();
    }

    public final IMessageViewTouchListener getViewLongPressListener() {
        return this.viewLongPressListener;
    }

    /**
     * Implemented by the caller; each method is reached only through the listener built in the
     * constructor.
     */
    public interface ReplyMessageHandler {
        void onReplyDoubleTapped(MotionEvent motionEvent);

        void onReplyLongClicked(MotionEvent motionEvent);

        void onReplyMessageClicked();
    }
}
