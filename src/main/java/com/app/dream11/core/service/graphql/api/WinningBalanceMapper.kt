package com.app.dream11.core.service.graphql.api

import graphql.ResponseFieldMapper
import o.ResponseReader

/**
 * Delegates to AccountQuery.WinningBalance's invoke; this class holds no parsing logic.
 */
class WinningBalanceMapper : ResponseFieldMapper<AccountQuery.WinningBalance> {
  override fun map(responseReader: ResponseReader) = AccountQuery.WinningBalance.invoke(responseReader)
}
