/*
 * ResponseFieldMapper for ContestShareQuery.PrizeAmount whose map hands the ResponseReader to the
 * PrizeAmount companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrizeAmountMapper : ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)
}
