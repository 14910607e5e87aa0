package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.CurrentPrizeAmount
import runtime.ResponseMapper
import o.ResponseReader

/**
 * Class form of the same parser, for APIs that take a ResponseMapper instance.
 */
class ContestItemCurrentPrizeAmountMapper : ResponseMapper<CurrentPrizeAmount> {
    override fun map(responseReader: ResponseReader): CurrentPrizeAmount =
            CurrentPrizeAmount.invoke(responseReader)
}
