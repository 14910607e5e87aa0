/*
 * Exposes CurrentPrizeAmount's invoke as a stateless Function1 singleton, usable where a reader
 * function rather than a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.CurrentPrizeAmount

object ContestItemCurrentPrizeAmountReader : Function1<ResponseReader, CurrentPrizeAmount> {
    override fun invoke(reader: ResponseReader): CurrentPrizeAmount =
            CurrentPrizeAmount.invoke(reader)
}
