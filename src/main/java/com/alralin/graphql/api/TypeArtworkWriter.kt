/*
 * Writes a nullable list of artwork as list items, marshalling each entry as an object; a null
 * list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TypeArtworkWriter : Function2<List<PaymentSectionsQuery.Artwork>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(item: List<PaymentSectionsQuery.Artwork>?,
      itemListWriter: ResponseWriter.ListItemWriter) {
    item?.forEach {
      itemListWriter.writeObject(it.marshaller())
    }
  }
}
