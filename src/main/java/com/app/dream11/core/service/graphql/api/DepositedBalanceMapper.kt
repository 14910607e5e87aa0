/*
 * Implements ResponseFieldMapper for AccountQuery.DepositedBalance by delegating map to its
 * companion invoke, the same call AccountDepositedBalanceReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositedBalanceMapper : ResponseFieldMapper<AccountQuery.DepositedBalance> {
  override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance {
    return AccountQuery.DepositedBalance.invoke(responseReader)
  }
}
