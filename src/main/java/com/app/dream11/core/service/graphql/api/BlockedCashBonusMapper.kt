/*
 * Implements ResponseFieldMapper for AccountQuery.BlockedCashBonus by delegating map to its
 * companion invoke, the same call that AccountBlockedCashBonusReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockedCashBonusMapper : ResponseFieldMapper<AccountQuery.BlockedCashBonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.BlockedCashBonus {
    return AccountQuery.BlockedCashBonus.invoke(responseReader)
  }
}
