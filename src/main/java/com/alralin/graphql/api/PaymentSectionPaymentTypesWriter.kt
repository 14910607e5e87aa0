/*
 * Writes a nullable list of payment types into a response list writer, one object per element,
 * using each element's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentSectionPaymentTypesWriter : Function2<List<PaymentSectionsQuery.PaymentType>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(item: List<PaymentSectionsQuery.PaymentType>?,
      itemListWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and so does an empty one.
    item?.forEach {
      itemListWriter.writeObject(it.marshaller())
    }
  }
}
