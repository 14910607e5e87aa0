package com.app.dream11.core.service.graphql.api

import graphql.ResponseFieldMapper
import o.ResponseReader

/**
 * Delegates to AccountQuery.TotalBalance's invoke; this class holds no parsing logic.
 */
class TotalBalanceMapper : ResponseFieldMapper<AccountQuery.TotalBalance> {
  override fun map(responseReader: ResponseReader) = AccountQuery.TotalBalance.invoke(responseReader)
}
