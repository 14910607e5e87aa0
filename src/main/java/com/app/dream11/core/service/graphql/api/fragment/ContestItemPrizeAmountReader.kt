package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.PrizeAmount
import o.ResponseReader

/**
 * Function form of PrizeAmount.invoke; it adds no reading of its own.
 */
object ContestItemPrizeAmountReader : Function1<ResponseReader, PrizeAmount> {
    override fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount.invoke(reader)
}
