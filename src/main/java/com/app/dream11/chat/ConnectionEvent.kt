package com.app.dream11.chat

/** Chat connection changes that the screens react to. */
enum class ConnectionEvent { CONNECTION_SUCCESS, CONNECTION_ERROR, RECONNECTION_SUCCESS }
