/*
 * Ignores its Boolean input and always returns the user given at construction.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser

internal class FirebaseTokenUserMapper(private val user: IChatUser) : (Boolean) -> IChatUser {
    override fun invoke(it: Boolean): IChatUser {
        return user
    }
}
