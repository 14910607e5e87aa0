// Stand-in for the unserved Sendbird Chat SDK: paged member and operator queries over the in-memory channel.
package com.sendbird.android.user.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.handler.MembersHandler
import com.sendbird.android.handler.UsersHandler
import com.sendbird.android.internal.StubServer
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User

class MemberListQuery internal constructor(private val channel: GroupChannel, private val params: MemberListQueryParams) {
    enum class Order { MEMBER_NICKNAME_ALPHABETICAL, OPERATOR_THEN_MEMBER_ALPHABETICAL }

    private var offset = 0
    var hasNext: Boolean = true
        private set
    /**
     * Never set to true in this stub, unlike the SDK's query, which is loading while a request is
     * out.
     */
    var isLoading: Boolean = false
        private set
    val limit: Int get() = params.limit

    fun next(handler: MembersHandler) {
        var list = channel.members.filter {
            params.memberStateFilter == MemberStateFilter.ALL ||
                (params.memberStateFilter == MemberStateFilter.JOINED && it.memberState == MemberState.JOINED) ||
                (params.memberStateFilter == MemberStateFilter.INVITED && it.memberState == MemberState.INVITED)
        }.filter { params.nickname == null || it.nickname.startsWith(params.nickname!!) }
        list = if (params.order == Order.OPERATOR_THEN_MEMBER_ALPHABETICAL) {
            list.sortedWith(compareBy<Member>({ it.role != Role.OPERATOR }, { it.nickname }))
        } else list.sortedBy { it.nickname }
        val page = list.drop(offset).take(params.limit)
        offset += page.size
        hasNext = offset < list.size
        // The page always comes back with no error in this stub, whatever the params.
        StubServer.post { handler.onResult(page, null) }
    }
}

class OperatorListQuery internal constructor(private val channel: GroupChannel, private val limit: Int) {
    private var offset = 0
    var hasNext: Boolean = true
        private set

    fun next(handler: UsersHandler) {
        val list = channel.members.filter { it.role == Role.OPERATOR }
        val page: List<User> = list.drop(offset).take(limit)
        offset += page.size
        hasNext = offset < list.size
        StubServer.post { handler.onResult(page, null) }
    }
}
