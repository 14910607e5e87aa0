/*
 * Adapts PrizeAmount's companion invoke to Apollo's ResponseFieldMapper; the reader is passed
 * through unchanged and the result is declared non-null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount

class ShmeUpcomingMatchesPrizeAmountMapper : ResponseFieldMapper<PrizeAmount> {
    override fun map(responseReader: ResponseReader): PrizeAmount = PrizeAmount.invoke(responseReader)
}
