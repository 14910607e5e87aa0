package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/** A user's new connection status, as the social calls report it. */
class FollowCallbackHelper(val connectionStatus: MyConnectionStatus, val userGuid: String)
