/*
 * Wraps the companion invoke of AccountQuery.WinningBalance as a stateless function object from
 * ResponseReader to WinningBalance.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountWinningBalanceReader : Function1<ResponseReader,
    AccountQuery.WinningBalance> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.WinningBalance {
    return AccountQuery.WinningBalance.invoke(reader)
  }
}
