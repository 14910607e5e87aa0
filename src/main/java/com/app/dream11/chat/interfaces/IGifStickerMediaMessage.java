package com.app.dream11.chat.interfaces;

/** A GIF, sticker or emoji picked from the GIF picker. */
public interface IGifStickerMediaMessage extends IFileMessage {
    String getMediaId();

    String getMediaType();

    String getMediaUrl();

    int getWidth();

    int getHeight();

    float getAspectRatio();
}
