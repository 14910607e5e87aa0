/*
 * Builds chat service credentials from the chat-auth GraphQL response, copying the token's user ID
 * and token.
 */
package com.app.dream11.chat

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.model.ChatServiceCredentials

internal object GetChatCredentialsMapper : (Response<ChatAuthParamsQuery.Data>) -> ChatServiceCredentials {
    /**
     * Throws NullPointerException when the response has no data.
     */
    override fun invoke(dataResponse: Response<ChatAuthParamsQuery.Data>): ChatServiceCredentials =
        ChatServiceCredentials(
            userId = dataResponse.data!!.me.sendBirdToken.userId,
            accessToken = dataResponse.data!!.me.sendBirdToken.token
        )
}
