package com.app.dream11.chat

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.model.ChatServiceCredentials
import o.QueryResponse

internal object GetChatCredentialsMapper : (QueryResponse<ChatAuthParamsQuery.Data>) -> ChatServiceCredentials {
    /**
     * Throws NullPointerException when the response has no data; there is no fallback credentials
     * value.
     */
    override fun invoke(dataResponse: QueryResponse<ChatAuthParamsQuery.Data>): ChatServiceCredentials =
        ChatServiceCredentials(
            userId = dataResponse.data!!.me.sendBirdToken.userId,
            accessToken = dataResponse.data!!.me.sendBirdToken.token
        )
}
