package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless, so one instance is reusable; delegates to AccountQuery.BlockedWinnings.invoke.
 */
class BlockedWinningsMapper : ResponseMapper<AccountQuery.BlockedWinnings> {
  override fun map(responseReader: ResponseReader): AccountQuery.BlockedWinnings {
    return AccountQuery.BlockedWinnings.invoke(responseReader)
  }
}
