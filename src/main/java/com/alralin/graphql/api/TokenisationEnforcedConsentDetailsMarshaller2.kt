/*
 * Emits each string of a nullable list to a ListItemWriter, in list order, via writeString.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TokenisationEnforcedConsentDetailsMarshaller2 :
  Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(listItems: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // When the list is null the writer gets no calls, but a null element inside it is still handed
    // to writeString.
    if (listItems != null) {
      for (listItem in listItems) {
        listItemWriter.writeString(listItem)
      }
    }
  }
}
