/*
 * Gives Apollo a ResponseFieldMapper for Tour; map forwards the reader to Tour.invoke, which reads
 * the fields, and returns its object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Tour

class TourFieldMapper : ResponseFieldMapper<Tour> {
    override fun map(responseReader: ResponseReader): Tour = Tour.invoke(responseReader)
}
