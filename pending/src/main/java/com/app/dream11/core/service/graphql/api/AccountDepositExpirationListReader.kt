package com.app.dream11.core.service.graphql.api

import o.ResponseReader

// Reads a single list item as a DepositExpiration object.
internal object AccountDepositExpirationListReader : Function1<ResponseReader.ListReader,
    AccountQuery.DepositExpiration> {
  /**
   * The cast needs a non-null result, so a null list entry throws here.
   */
  override operator fun invoke(reader: ResponseReader.ListReader): AccountQuery.DepositExpiration =
      reader.read(AccountDepositExpirationReader) as AccountQuery.DepositExpiration
}
