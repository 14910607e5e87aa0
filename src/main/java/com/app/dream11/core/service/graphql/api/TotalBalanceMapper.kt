/*
 * Apollo ResponseFieldMapper for AccountQuery.TotalBalance: map passes the reader to
 * AccountQuery.TotalBalance.invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalBalanceMapper : ResponseFieldMapper<AccountQuery.TotalBalance> {
  override fun map(responseReader: ResponseReader) = AccountQuery.TotalBalance.invoke(responseReader)
}
