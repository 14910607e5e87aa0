/*
 * Implements ResponseFieldMapper for AccountQuery.Amount, the type CashBonusExpirationAmountReader
 * also builds, by delegating map to its companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AmountMapper : ResponseFieldMapper<AccountQuery.Amount> {
  override fun map(responseReader: ResponseReader): AccountQuery.Amount {
    return AccountQuery.Amount.invoke(responseReader)
  }
}
