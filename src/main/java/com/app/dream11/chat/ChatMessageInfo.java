/*
 * Immutable, serializable record of one chat message: id, raw text, custom type, type-specific
 * data string and an optional sender. The constructor derives a caption once. For file-message
 * custom types that the support helper accepts, the caption is extracted from the data string;
 * otherwise it is the plain text. getMessageTextWithIcons turns that caption into a one-line
 * preview, prefixing an icon for file and GIF messages.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.models.ChatMessageTypeSupportHelper;
import com.giphy.sdk.ui.GPHContentType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatMessageInfo implements Serializable {
    private static final long serialVersionUID = 58745371746523L;

    /**
     * Id, text, custom type and data must be non-null; only the sender may be null, as the mappers
     * pass for admin template messages or payloads without a sender.
     */
    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Intrinsics.checkNotNullParameter(messageCustomType, "messageCustomType");
        Intrinsics.checkNotNullParameter(messageData, "messageData");
        this.id = id;
        this.messageText = messageText;
        this.messageCustomType = messageCustomType;
        this.messageData = messageData;
        this.messageSender = messageSender;
        // Computed once, so the preview always reflects the custom type and data given at
        // construction.
        this.caption = ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(messageCustomType) ? ChatFeatureContants.
                extractFileMessageCaption(messageData, messageCustomType) : messageText;
    }

    // Sender is left null when bit 0x10 of the defaults mask is set.
    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender,
            int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 0x10 gives a null sender, while 0x0F keeps the one passed in.
        this(id, messageText, messageCustomType, messageData, (defaultsMask & 0x10) != 0 ? null : messageSender);
    }

    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String messageText;
    private final String messageCustomType;
    private final String messageData;
    /**
     * Not exposed by a getter; read only by getMessageTextWithIcons.
     */
    private final String caption;
    private final ChatSenderInfo messageSender;

    public final String getId() {
        return id;
    }

    public final String getMessageText() {
        return messageText;
    }

    public final String getMessageCustomType() {
        return messageCustomType;
    }

    public final String getMessageData() {
        return messageData;
    }

    public final ChatSenderInfo getMessageSender() {
        return messageSender;
    }

    /**
     * Example: for a supported non-GIF type, a blank caption gives "📷 Photo" and the caption
     * "Final" gives "📷 Final". An unsupported type returns just the caption, which is then the
     * message text.
     */
    public final String getMessageTextWithIcons() {
        StringBuilder builder = new StringBuilder();
        if (ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(messageCustomType)) {
            // Reached only when the support helper counts GIF_STICKER_MESSAGE as a file-message
            // type.
            if (Intrinsics.areEqual(messageCustomType, "GIF_STICKER_MESSAGE")) {
                String extractGIFMessageMediaType = ChatFeatureContants.extractGIFMessageMediaType(messageData);
                // The film icon is used only when the extracted media type equals the name of
                // GPHContentType.gif; any other value gets the burst icon.
                builder.append(Intrinsics.areEqual(GPHContentType.gif.name(), extractGIFMessageMediaType) ? "📽" : "💥");
                builder.append(" ");
                builder.append(this.caption);
            } else if (StringsKt.isBlank(this.caption)) {
                builder.append("📷 Photo");
            } else {
                builder.append("📷 ");
                builder.append(this.caption);
            }
        } else {
            builder.append(this.caption);
        }
        String builder2 = builder.toString();
        Intrinsics.checkNotNullExpressionValue(builder2, "builder.toString()");
        return builder2;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
