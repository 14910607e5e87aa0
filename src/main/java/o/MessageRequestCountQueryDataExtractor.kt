package o

import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for MessageRequestCountQuery query - returns the response data
 */
val MessageRequestCountQueryDataExtractor = { response: Response<MessageRequestCountQuery.Data> ->
    response.data
}
