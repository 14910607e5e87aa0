/*
 * Writes a list of FlagWithName values in list order, emitting each as a nested object through the
 * item's own marshaller; a null or empty list emits no elements.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagWithNamesWriter : (List<FlagWithName>?, ResponseWriter.ListItemWriter) -> Unit{
  public override fun invoke(list: List<FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it ->
        listItemWriter.writeObject(it.marshaller())
       }
   }
}
