/*
 * Implements ResponseFieldMapper for AccountQuery.Amount1, the type DepositExpirationAmountReader
 * also builds, by delegating map to its companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount1Mapper : ResponseFieldMapper<AccountQuery.Amount1> {
  override fun map(responseReader: ResponseReader): AccountQuery.Amount1 {
    return AccountQuery.Amount1.invoke(responseReader)
  }
}
