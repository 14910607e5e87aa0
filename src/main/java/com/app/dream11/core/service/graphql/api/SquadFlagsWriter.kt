/*
 * Serializes a list of Flag values by writing each element, in order, as a nested object through
 * its marshaller; null or empty lists produce no elements.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagsWriter : (List<Flag>?, ResponseWriter.ListItemWriter) -> kotlin.Unit{
  public override fun invoke(list: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it ->
        listItemWriter.writeObject(it.marshaller())
       }
   }
}
