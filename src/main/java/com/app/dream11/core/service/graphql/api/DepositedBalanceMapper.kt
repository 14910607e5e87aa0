package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless, so one instance is reusable; delegates to AccountQuery.DepositedBalance.invoke.
 */
class DepositedBalanceMapper : ResponseMapper<AccountQuery.DepositedBalance> {
  override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance {
    return AccountQuery.DepositedBalance.invoke(responseReader)
  }
}
