package o

import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for ReactionUserDetails query - returns the response data
 */
val ReactionUserDetailsQueryDataExtractor = { response: Response<ReactionUserDetailsQuery.Data> ->
    response.data
}
