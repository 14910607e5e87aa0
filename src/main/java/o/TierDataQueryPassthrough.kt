package o

import com.app.dream11.core.service.graphql.api.tier.TierDataQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for TierData query - returns the response unchanged
 */
val TierDataQueryPassthrough = { response: Response<TierDataQuery.Data> ->
    response
}
