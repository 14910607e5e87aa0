/*
 * Implements ResponseFieldMapper for AccountQuery.CashBonusExpiration by delegating map to its
 * companion invoke, the same call AccountCashBonusExpirationReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CashBonusExpirationMapper : ResponseFieldMapper<AccountQuery.CashBonusExpiration> {
  override fun map(responseReader: ResponseReader): AccountQuery.CashBonusExpiration {
    return AccountQuery.CashBonusExpiration.invoke(responseReader)
  }
}
