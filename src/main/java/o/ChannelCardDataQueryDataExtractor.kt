package o

import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for ChannelCardData query - returns the response data
 */
val ChannelCardDataQueryDataExtractor = { response: Response<ChannelCardDataQuery.Data> ->
    response.data
}
