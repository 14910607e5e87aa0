package o

import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for GlRanks query - returns the response data
 */
val GlRanksQueryDataExtractor = { response: Response<GlRanksQuery.Data> ->
    response.data
}
