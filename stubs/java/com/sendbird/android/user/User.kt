// Stand-in for the unserved Sendbird Chat SDK: users, members and their states, kept in memory.
package com.sendbird.android.user

import com.sendbird.android.channel.Role
import com.sendbird.android.handler.UsersHandler
import com.sendbird.android.internal.StubServer

open class User(val userId: String, var nickname: String = "", var profileUrl: String = "") {
    val metaData: MutableMap<String, String> = mutableMapOf()
    var isActive: Boolean = true
    var connectionStatus: UserConnectionStatus = UserConnectionStatus.OFFLINE

    /**
     * Only the ID is written, unlike the SDK, which serializes the whole user; reading it back
     * looks the ID up in StubServer.users, null where none is held.
     */
    fun serialize(): ByteArray = userId.toByteArray(Charsets.UTF_8)

    override fun equals(other: Any?) = other is User && other.userId == userId
    override fun hashCode() = userId.hashCode()

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): User? =
            data?.let { StubServer.users[String(it, Charsets.UTF_8)] }
    }
}

enum class UserConnectionStatus { NON_AVAILABLE, ONLINE, OFFLINE }

enum class MemberState { NONE, JOINED, INVITED }

enum class MutedState { UNMUTED, MUTED }

class Member(user: User) : User(user.userId, user.nickname, user.profileUrl) {
    var memberState: MemberState = MemberState.JOINED
    var role: Role = Role.NONE
    var isMuted: Boolean = false
    var isBlockedByMe: Boolean = false
    var isBlockingMe: Boolean = false
}

class RestrictedUser(user: User, val restrictionInfo: RestrictionInfo) :
    User(user.userId, user.nickname, user.profileUrl)

class RestrictionInfo(val description: String?, val endAt: Long, val restrictionType: RestrictionType)

enum class RestrictionType { MUTED, BANNED }

class MutedInfo(val isMuted: Boolean, val description: String?, val startAt: Long, val endAt: Long, val remainingDuration: Long)

class Sender(user: User) : User(user.userId, user.nickname, user.profileUrl) {
    var isBlockedByMe: Boolean = false
}
