package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Passed where a reader function is expected; delegates to AccountQuery.TotalBalance.invoke.
 */
internal object AccountTotalBalanceReader : Function1<ResponseReader,
    AccountQuery.TotalBalance> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.TotalBalance {
    return AccountQuery.TotalBalance.invoke(reader)
  }
}
