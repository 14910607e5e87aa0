/*
 * Wraps the companion invoke of AccountQuery.BlockedCashBonus as a stateless function object that
 * maps a ResponseReader to a BlockedCashBonus.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountBlockedCashBonusReader : Function1<ResponseReader,
    AccountQuery.BlockedCashBonus> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.BlockedCashBonus {
    return AccountQuery.BlockedCashBonus.invoke(reader)
  }
}
