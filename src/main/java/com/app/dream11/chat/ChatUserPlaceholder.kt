package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser

/**
 * Stands for a user that could not be rebuilt from stored data: empty ids and names.
 */
class ChatUserPlaceholder : IChatUser {
    override fun getUserId(): String = ""
    override fun getTeamName(): String = ""
    override fun getFirstName(): String? = null
    override fun getProfilePicUrl(): String? = null
    override fun getEncryptedMetaData(): String? = null
    override fun getEncryptedProfilePic(): String? = null
    override fun isCurrentUser(): Boolean = false
}
