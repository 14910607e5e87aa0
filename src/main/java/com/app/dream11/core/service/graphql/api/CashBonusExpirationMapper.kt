package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless, so one instance is reusable; delegates to AccountQuery.CashBonusExpiration.invoke.
 */
class CashBonusExpirationMapper : ResponseMapper<AccountQuery.CashBonusExpiration> {
  override fun map(responseReader: ResponseReader): AccountQuery.CashBonusExpiration {
    return AccountQuery.CashBonusExpiration.invoke(responseReader)
  }
}
