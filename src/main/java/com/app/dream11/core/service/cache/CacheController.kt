package com.app.dream11.core.service.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Counts the requests of each API path as the HTTP client reports them.
 */
class CacheController {
    private val requests = ConcurrentHashMap<String, Int>()

    fun handle(urlPath: String) {
        requests.merge(urlPath, 1, Int::plus)
    }

    /** The session cookie (its connect.sid segment) o.SessionCookieInterceptor last saw in a response. */
    var sessionId: String = ""
        private set

    fun saveSessionId(sessionId: String) {
        this.sessionId = sessionId
    }
}
