/*
 * Serializes a list of CashBonusExpiration objects by writing each item's marshaller through the
 * given list item writer, keeping list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each expiration's marshaller; null items are written as null.
internal object AccountCashBonusExpirationsWriter : Function2<List<AccountQuery.CashBonusExpiration?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(
    list: List<AccountQuery.CashBonusExpiration?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items at all, while [a, null] gives two writes: a's marshaller, then
    // null.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
  }
}
