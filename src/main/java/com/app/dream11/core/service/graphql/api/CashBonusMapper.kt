/*
 * Implements ResponseFieldMapper for AccountQuery.CashBonus by delegating map to its companion
 * invoke, the same call AccountCashBonusReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CashBonusMapper : ResponseFieldMapper<AccountQuery.CashBonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.CashBonus {
    return AccountQuery.CashBonus.invoke(responseReader)
  }
}
