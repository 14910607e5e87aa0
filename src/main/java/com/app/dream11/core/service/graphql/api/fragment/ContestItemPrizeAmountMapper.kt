package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.PrizeAmount
import runtime.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper wrapper; the prize amount is parsed in PrizeAmount.invoke.
 */
class ContestItemPrizeAmountMapper : ResponseMapper<PrizeAmount> {
    override fun map(responseReader: ResponseReader): PrizeAmount = PrizeAmount.invoke(responseReader)
}
