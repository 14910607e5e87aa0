package com.app.dream11.model

/** The chat service's sign-in: the chat user id and its access token. */
data class ChatServiceCredentials(val userId: String, val accessToken: String)
