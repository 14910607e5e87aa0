package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless, so one instance is reusable; delegates to AccountQuery.DepositExpiration.invoke.
 */
class DepositExpirationMapper : ResponseMapper<AccountQuery.DepositExpiration> {
  override fun map(responseReader: ResponseReader): AccountQuery.DepositExpiration {
    return AccountQuery.DepositExpiration.invoke(responseReader)
  }
}
