/*
 * Wraps the companion invoke of AccountQuery.CashBonusExpiration as a function object, which
 * AccountCashBonusExpirationListReader hands to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountCashBonusExpirationReader : Function1<ResponseReader,
    AccountQuery.CashBonusExpiration> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.CashBonusExpiration {
    return AccountQuery.CashBonusExpiration.invoke(reader)
  }
}
