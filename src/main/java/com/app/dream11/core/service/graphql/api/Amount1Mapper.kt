package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless mapper for deposit expiration amounts; delegates to AccountQuery.Amount1.invoke.
 */
class Amount1Mapper : ResponseMapper<AccountQuery.Amount1> {
  override fun map(responseReader: ResponseReader): AccountQuery.Amount1 {
    return AccountQuery.Amount1.invoke(responseReader)
  }
}
