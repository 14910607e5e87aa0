/*
 * Reduces a GetMappedChatOfContestQuery response to its data, or to null when the response carries
 * none.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.apollographql.apollo.api.Response

val GetMappedChatOfContestQueryDataExtractor = { response: Response<GetMappedChatOfContestQuery.Data> ->
    response.data
}
