package o

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.apollographql.apollo.api.Response

/**
 * Extractor for BlockMutation mutation - returns the response data
 */
val BlockMutationDataExtractor = { response: Response<BlockMutation.Data> ->
    response.data
}
