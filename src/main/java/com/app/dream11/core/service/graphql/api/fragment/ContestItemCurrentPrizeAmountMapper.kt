/*
 * Adapts the nested CurrentPrizeAmount's invoke to Apollo's ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.CurrentPrizeAmount

/**
 * Holds no state; map only forwards the reader and returns what CurrentPrizeAmount builds from it.
 */
class ContestItemCurrentPrizeAmountMapper : ResponseFieldMapper<CurrentPrizeAmount> {
    override fun map(responseReader: ResponseReader): CurrentPrizeAmount =
            CurrentPrizeAmount.invoke(responseReader)
}
