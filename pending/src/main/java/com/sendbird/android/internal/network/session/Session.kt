/*
 * Holds one user's session key and the services it covers, and lets a new key replace the current
 * one only when its summed service weight is not lower. Each accepted key is also written to
 * SessionKeyPrefs under the user id. loadFromCache rebuilds a Session from the key stored for that
 * user, or makes one with no key when nothing is stored.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyPrefs) {

    internal val sessionKey: String? get() = sessionKeyInfo?.sessionKey

    internal val services: List<Service> get() = sessionKeyInfo?.services ?: emptyList()

    /**
     * Only the first listed service counts here, so a key whose services are Chat then Feed is not
     * a feed session.
     */
    internal val isFeedSession: Boolean get() = sessionKeyInfo?.services?.firstOrNull() == Service.Feed

    /**
     * The lock makes the weight comparison and the replacement one step, so two callers cannot
     * both pass the check against the same old key.
     */
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean = synchronized(this) {
        Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")
        // Keep the current key when its services outweigh the new ones.
        val currentWeight = this.sessionKeyInfo?.services?.map(Service::weight)?.sum()
        // With no current key, currentWeight is null and the new key is always taken. Equal sums
        // also favor the new key, because only a strictly greater current sum rejects it.
        if (currentWeight != null && currentWeight > sessionKeyInfo.services.map(Service::weight).sum()) {
            Logger.d("Current service priority is higher than new one. Skip setting session key.")
            return false
        }
        this.sessionKeyInfo = sessionKeyInfo
        sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
        return true
    }

    companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            val sessionKeyInfo = sessionKeyPrefs.decryptedSessionKey(userId = userId)?.let {
                SessionKeyInfo(it.sessionKey, it.services)
            }
            return Session(userId, sessionKeyInfo, sessionKeyPrefs)
        }
    }
}
