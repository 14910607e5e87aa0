package o

import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.apollographql.apollo.api.Response

/**
 * Extractor for AcceptMessageRequest mutation - returns the acceptMessageRequestV2 value, or null when the response has no data.
 */
val AcceptMessageRequestValueExtractor = { response: Response<AcceptMessageRequestMutation.Data> ->
    response.data?.acceptMessageRequestV2
}
