package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/** What a follow, unfollow or unblock call answered: the server's message and the new status. */
class SocialResult {
    var message: String? = null
    var status: MyConnectionStatus? = null
}
