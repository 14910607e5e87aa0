/*
 * Streams a nullable list of nullable strings into a ListItemWriter, making one writeString call
 * per element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TokenisationKnowMoreDetailsMarshaller2 : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(listItems: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Both a null list and an empty list produce no writes, while null elements are written as
    // they are.
    if (listItems != null) {
      for (listItem in listItems) {
        listItemWriter.writeString(listItem)
      }
    }
  }
}
