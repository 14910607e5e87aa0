/*
 * Wraps the companion invoke of AccountQuery.DepositedBalance as a stateless function object from
 * ResponseReader to DepositedBalance.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountDepositedBalanceReader : Function1<ResponseReader,
    AccountQuery.DepositedBalance> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.DepositedBalance {
    return AccountQuery.DepositedBalance.invoke(reader)
  }
}
