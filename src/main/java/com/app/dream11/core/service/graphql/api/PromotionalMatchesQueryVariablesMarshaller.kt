package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes this query's variables; the keys "slug" and "tourIds" must match the names the query
 * declares.
 */
public class PromotionalMatchesQueryVariablesMarshaller(
  private val `query`: PromotionalMatchesQuery,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // slug is always written, unlike tourIds.
    writer.writeString("slug", query.slug)
    // tourIds is written only when set; a null value is written as a null list
    if (query.tourIds.defined) {
      writer.writeList("tourIds", query.tourIds.value?.let { value ->
        object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            // Ids are written in list order.
            value.forEach { listItemWriter.writeInt(it) }
          }
        }
      })
    }
  }
}
