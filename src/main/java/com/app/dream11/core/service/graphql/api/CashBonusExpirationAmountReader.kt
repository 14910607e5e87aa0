/*
 * Wraps the companion invoke of AccountQuery.Amount as a function object, doing the same
 * conversion that AmountMapper exposes through ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationAmountReader : Function1<ResponseReader,
    AccountQuery.Amount> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.Amount {
    return AccountQuery.Amount.invoke(reader)
  }
}
