/*
 * Returns the data of a DMChatCardDataQuery response, or null when the response has none.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.apollographql.apollo.api.Response

val DMChatCardDataQueryDataExtractor = { response: Response<DMChatCardDataQuery.Data> ->
    response.data
}
