package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless, so one instance is reusable; delegates to AccountQuery.CashBonus.invoke.
 */
class CashBonusMapper : ResponseMapper<AccountQuery.CashBonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.CashBonus {
    return AccountQuery.CashBonus.invoke(responseReader)
  }
}
