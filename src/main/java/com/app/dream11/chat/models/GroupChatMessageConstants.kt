/*
 * Holds the JSON key names read and written in a message's data field, nested in
 * GroupChatMessageContractConstant.
 */
package com.app.dream11.chat.models

/** Keys of the JSON that chat messages carry in their data field. */
object GroupChatMessageConstants {
    object GroupChatMessageContractConstant {
        const val FILE_CAPTION_KEY = "caption"
        /**
         * A reply's parent, as ReplyMessage JSON, goes under parentMessage;
         * isParentMessageEncrypted is a separate key.
         */
        const val PARENT_MESSAGE_MESSAGE_KEY = "parentMessage"
        const val IS_REPLY_MESSAGE_ENCRYPTED = "isParentMessageEncrypted"
        const val CONTEST_CARD_KEY = "contestCard"
        const val TEAM_SHARE_CARD_KEY = "teamShareCard"
        const val GIF_STICKER_KEY = "gifSticker"
        const val GIF_STICKER_MEDIA_ID_KEY = "mediaId"
        const val GIF_STICKER_MEDIA_TYPE_KEY = "mediaType"
        const val GIF_STICKER_MEDIA_URL_KEY = "mediaUrl"
        const val GIF_STICKER_WIDTH = "width"
        const val GIF_STICKER_HEIGHT = "height"
    }
}
