package o

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockListQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for BlockList query - returns the response data
 */
val BlockListQueryDataExtractor = { response: Response<BlockListQuery.Data> ->
    response.data
}
