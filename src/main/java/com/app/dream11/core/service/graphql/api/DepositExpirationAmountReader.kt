/*
 * Wraps the companion invoke of AccountQuery.Amount1 as a function object, doing the same
 * conversion that Amount1Mapper exposes through ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationAmountReader : Function1<ResponseReader,
    AccountQuery.Amount1> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.Amount1 {
    return AccountQuery.Amount1.invoke(reader)
  }
}
