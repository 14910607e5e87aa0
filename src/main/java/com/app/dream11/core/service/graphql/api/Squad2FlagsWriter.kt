/*
 * Serializes a list of Flag2 values by writing each element, in order, as a nested object through
 * its marshaller; nothing is written for null or empty lists.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object Squad2FlagsWriter : (List<Flag2>?, ResponseWriter.ListItemWriter) -> kotlin.Unit{
  public override fun invoke(list: List<Flag2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it ->
        listItemWriter.writeObject(it.marshaller())
       }
   }
}
