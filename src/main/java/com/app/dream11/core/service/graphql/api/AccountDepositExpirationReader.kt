/*
 * Wraps the companion invoke of AccountQuery.DepositExpiration as a function object, which
 * AccountDepositExpirationListReader hands to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountDepositExpirationReader : Function1<ResponseReader,
    AccountQuery.DepositExpiration> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.DepositExpiration {
    return AccountQuery.DepositExpiration.invoke(reader)
  }
}
