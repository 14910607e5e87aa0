package o

import com.app.dream11.core.service.graphql.api.tier.TierInitInfoQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for TierInitInfo query - returns the response unchanged
 */
val TierInitInfoQueryPassthrough = { response: Response<TierInitInfoQuery.Data> ->
    response
}
