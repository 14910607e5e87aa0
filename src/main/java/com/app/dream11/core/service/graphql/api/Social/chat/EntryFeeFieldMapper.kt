/*
 * Supplies a ResponseFieldMapper for EntryFee; map passes the reader unchanged to EntryFee.invoke,
 * which reads the fields, and returns that object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.EntryFee

class EntryFeeFieldMapper : ResponseFieldMapper<EntryFee> {
    override fun map(responseReader: ResponseReader): EntryFee = EntryFee.invoke(responseReader)
}
