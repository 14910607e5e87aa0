/*
 * Extends the file message with GIF or sticker media details. The media id, type and URL must be
 * non-null, and they are fixed at construction together with the pixel height and width. The
 * file-message constructor runs first and fills the shared chat fields from the same SDK message.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;

import kotlin.jvm.internal.Intrinsics;

public final class GifStickerMediaMessage extends FileMessage implements IGifStickerMediaMessage {
    private final String mediaId;
    private final String mediaType;
    private final String mediaUrl;
    private final int height;
    private final int width;

    public GifStickerMediaMessage(com.sendbird.android.message.FileMessage message, String text, IChatUser iChatUser, ReplyMessage replyMessage, String mediaId, String mediaType, String mediaUrl, int height, int width) {
        super(message, text, iChatUser, replyMessage);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(iChatUser, "sender");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.height = height;
        this.width = width;
    }

    @Override
    public String getMediaId() {
        return this.mediaId;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public String getMediaType() {
        return this.mediaType;
    }

    @Override
    public String getMediaUrl() {
        return this.mediaUrl;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public float getAspectRatio() {
        float w = (float) getWidth();
        float h = (float) getHeight();
        // Width over height, or 0 when either is zero or negative, which avoids dividing by zero.
        // For example, 300 by 200 gives 1.5, while 300 by 0 gives 0.
        return (w <= 0.0f || h <= 0.0f) ? 0.0f : w / h;
    }
}
