package com.app.dream11.core.service.graphql.api

import o.ResponseReader

// Reads a single list item as a CashBonusExpiration object.
internal object AccountCashBonusExpirationListReader : Function1<ResponseReader.ListReader,
    AccountQuery.CashBonusExpiration> {
  /**
   * The cast needs a non-null result, so a null list entry throws here.
   */
  override operator fun invoke(reader: ResponseReader.ListReader): AccountQuery.CashBonusExpiration
      = reader.read(AccountCashBonusExpirationReader) as AccountQuery.CashBonusExpiration
}
