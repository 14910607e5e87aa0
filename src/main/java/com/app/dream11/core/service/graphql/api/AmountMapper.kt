package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless mapper for cash bonus expiration amounts; delegates to AccountQuery.Amount.invoke.
 */
class AmountMapper : ResponseMapper<AccountQuery.Amount> {
  override fun map(responseReader: ResponseReader): AccountQuery.Amount {
    return AccountQuery.Amount.invoke(responseReader)
  }
}
