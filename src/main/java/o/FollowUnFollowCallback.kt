package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import shared.ErrorFeatureResponse

/** Told what a follow button's toggle did: the new connection status, the server's message, or the error. */
interface FollowUnFollowCallback {
    fun onConnectionStatus(status: MyConnectionStatus)

    fun onMessage(message: String)

    fun onError(error: ErrorFeatureResponse)
}
