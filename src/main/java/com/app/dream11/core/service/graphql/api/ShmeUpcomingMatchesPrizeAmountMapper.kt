package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; PrizeAmount.invoke does all reading from the response.
 */
class ShmeUpcomingMatchesPrizeAmountMapper : ResponseMapper<PrizeAmount> {
    override fun map(responseReader: ResponseReader): PrizeAmount = PrizeAmount.invoke(responseReader)
}
