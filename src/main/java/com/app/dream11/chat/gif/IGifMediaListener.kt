package com.app.dream11.chat.gif

/** Told when a chat GIF's media has loaded (e null) or failed to load (e the error). */
interface IGifMediaListener {
    fun onMediaResponse(mediaId: String, e: Throwable?)
}
