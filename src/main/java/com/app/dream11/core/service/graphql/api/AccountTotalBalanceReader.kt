/*
 * Wraps the companion invoke of AccountQuery.TotalBalance as a stateless function object from
 * ResponseReader to TotalBalance.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountTotalBalanceReader : Function1<ResponseReader,
    AccountQuery.TotalBalance> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.TotalBalance {
    return AccountQuery.TotalBalance.invoke(reader)
  }
}
