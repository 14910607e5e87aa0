/*
 * Apollo ResponseFieldMapper building AccountQuery.WinningBalance by delegating the ResponseReader
 * to its invoke factory, and it keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WinningBalanceMapper : ResponseFieldMapper<AccountQuery.WinningBalance> {
  override fun map(responseReader: ResponseReader) = AccountQuery.WinningBalance.invoke(responseReader)
}
