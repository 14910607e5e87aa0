/*
 * Writes a nullable list of actions as list items, marshalling each action as an object; a null
 * list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentTypeActionsWriter : Function2<List<PaymentSectionsQuery.Action>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(item: List<PaymentSectionsQuery.Action>?,
      itemListWriter: ResponseWriter.ListItemWriter) {
    item?.forEach {
      itemListWriter.writeObject(it.marshaller())
    }
  }
}
