package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single list item as a DepositExpiration object.
internal object AccountDepositExpirationListReader : Function1<ResponseReader.ListItemReader,
    AccountQuery.DepositExpiration> {
  /**
   * The cast needs a non-null result, so a null list entry throws here.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): AccountQuery.DepositExpiration =
      reader.readObject(AccountDepositExpirationReader) as AccountQuery.DepositExpiration
}
