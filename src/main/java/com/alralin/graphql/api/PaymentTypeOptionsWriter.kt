/*
 * Writes a nullable list of options as list items, marshalling each option as an object; a null
 * list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentTypeOptionsWriter : Function2<List<PaymentSectionsQuery.Option>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(item: List<PaymentSectionsQuery.Option>?,
      itemListWriter: ResponseWriter.ListItemWriter) {
    item?.forEach {
      itemListWriter.writeObject(it.marshaller())
    }
  }
}
