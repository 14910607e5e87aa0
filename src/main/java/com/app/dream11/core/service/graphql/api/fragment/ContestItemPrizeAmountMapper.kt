/*
 * Adapts PrizeAmount's invoke to Apollo's ResponseFieldMapper; map forwards the reader and returns
 * the built PrizeAmount, keeping no state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.PrizeAmount

class ContestItemPrizeAmountMapper : ResponseFieldMapper<PrizeAmount> {
    override fun map(responseReader: ResponseReader): PrizeAmount = PrizeAmount.invoke(responseReader)
}
