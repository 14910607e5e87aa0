/*
 * Writes every element of a nullable string list to a ListItemWriter, in order, through
 * writeString.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TokenisationKnowMoreDetailsMarshaller1 : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(listItems: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped entirely, while for ["x", null, "y"] writeString runs three times,
    // once with null.
    if (listItems != null) {
      for (listItem in listItems) {
        listItemWriter.writeString(listItem)
      }
    }
  }
}
