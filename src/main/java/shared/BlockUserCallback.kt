package shared

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/** Told how a block from the block-user sheet ended: the new connection status and message, or the error. */
interface BlockUserCallback {
    fun onConnectionStatusUpdate(status: MyConnectionStatus)

    fun onSuccess(message: String)

    fun onError(error: ErrorFeatureResponse)
}
