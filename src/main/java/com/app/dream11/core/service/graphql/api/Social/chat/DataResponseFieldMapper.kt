/*
 * Maps a ResponseReader to the root Data just as DataFieldMapper does; both call Data.invoke, so
 * either gives the same result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Data

class DataResponseFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
