package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless, so one instance is reusable; delegates to AccountQuery.BlockedCashBonus.invoke.
 */
class BlockedCashBonusMapper : ResponseMapper<AccountQuery.BlockedCashBonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.BlockedCashBonus {
    return AccountQuery.BlockedCashBonus.invoke(responseReader)
  }
}
