package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * One chosen filter of the upcoming-matches query: the filter's id and the ids of its chosen options, as the
 * query's own filter list (id, filterOptions { id }) gives them.
 */
data class FilterValues(
  val id: Int,
  val values: Input<List<Int>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("id", id)
    if (values.defined) writer.writeList("values", values.value?.let { ids ->
      com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter { items -> ids.forEach { items.writeInt(it) } }
    })
  }
}
