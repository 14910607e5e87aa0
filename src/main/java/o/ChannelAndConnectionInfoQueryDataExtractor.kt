package o

import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for ChannelAndConnectionInfo query - returns the response data
 */
val ChannelAndConnectionInfoQueryDataExtractor = { response: Response<ChannelAndConnectionInfoQuery.Data> ->
    response.data
}
