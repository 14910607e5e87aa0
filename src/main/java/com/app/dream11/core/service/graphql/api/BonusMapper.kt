package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless, so one instance is reusable; delegates to AccountQuery.Bonus.invoke.
 */
class BonusMapper : ResponseMapper<AccountQuery.Bonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.Bonus {
    return AccountQuery.Bonus.invoke(responseReader)
  }
}
