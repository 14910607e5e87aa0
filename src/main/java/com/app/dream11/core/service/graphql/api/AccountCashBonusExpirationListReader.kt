/*
 * Turns one list element into a CashBonusExpiration by passing AccountCashBonusExpirationReader to
 * readObject for that element's nested object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single list item as a CashBonusExpiration object.
internal object AccountCashBonusExpirationListReader : Function1<ResponseReader.ListItemReader,
    AccountQuery.CashBonusExpiration> {
  /**
   * The cast is to a non-null type, so it throws if readObject returns null for an element.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): AccountQuery.CashBonusExpiration
      = reader.readObject(AccountCashBonusExpirationReader) as AccountQuery.CashBonusExpiration
}
