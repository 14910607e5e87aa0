package com.app.dream11.chat.models

/**
 * The parent of a reply, stored (as JSON) in the reply's data. Version 1 is the only layout read back.
 */
data class ReplyMessage(
    val version: Int,
    val customType: String,
    val messageText: String?,
    val messageFilePath: String?,
    val messageId: Long,
    val messageTimestamp: Long,
    val senderReply: ReplyMessageSender,
    val mediaType: String?,
    val mediaId: String?
) {
    var isSupportedReplyMessage: Boolean = version == SUPPORTED_VERSION

    private companion object {
        const val SUPPORTED_VERSION = 1
    }
}

/** The sender of a replied-to message; the metadata and picture stay encrypted. */
data class ReplyMessageSender(
    val id: String,
    val nickName: String,
    val encryptedMetaData: String?,
    val encryptedProfilePic: String?
)

/** The reply's JSON, as a reply message carries its parent (ChatFeatureContants.serializeReplyMessage). */
fun ReplyMessage.serialize(): String? = com.app.dream11.chat.ChatFeatureContants.serializeReplyMessage(this)
