package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.CurrentPrizeAmount
import o.ResponseReader

/**
 * Function form of CurrentPrizeAmount.invoke, for use where a reader lambda is expected.
 */
object ContestItemCurrentPrizeAmountReader : Function1<ResponseReader, CurrentPrizeAmount> {
    override fun invoke(reader: ResponseReader): CurrentPrizeAmount =
            CurrentPrizeAmount.invoke(reader)
}
