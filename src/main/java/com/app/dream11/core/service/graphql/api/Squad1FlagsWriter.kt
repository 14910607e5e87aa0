/*
 * Serializes a list of Flag1 values by writing each element, in order, as a nested object through
 * its marshaller; nothing is written for null or empty lists.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag1
import com.apollographql.apollo.api.internal.ResponseWriter

internal object Squad1FlagsWriter : (List<Flag1>?, ResponseWriter.ListItemWriter) -> kotlin.Unit{
  public override fun invoke(list: List<Flag1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it ->
        listItemWriter.writeObject(it.marshaller())
       }
   }
}
