/*
 * Wraps the companion invoke of AccountQuery.CashBonus as a stateless function object from
 * ResponseReader to CashBonus.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountCashBonusReader : Function1<ResponseReader, AccountQuery.CashBonus> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.CashBonus {
    return AccountQuery.CashBonus.invoke(reader)
  }
}
