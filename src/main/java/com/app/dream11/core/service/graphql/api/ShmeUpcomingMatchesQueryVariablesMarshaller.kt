/*
 * Writes the variables of ShmeUpcomingMatchesQuery into an Apollo InputFieldWriter so they can be
 * sent with the GraphQL operation. Required values are written every time, while each optional
 * Input is written only when it is defined, and list variables are built through ListWriter
 * callbacks.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

public class ShmeUpcomingMatchesQueryVariablesMarshaller(private val query: ShmeUpcomingMatchesQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    writer.writeInt("wlsId", query.wlsId)
    writer.writeInt("pageCount", query.pageCount)
    // An undefined optional is left out of the variables entirely, while a defined one is still
    // written when its value is null, so the server receives an explicit null.
    if (query.excludedTourIdsForPromotionalTourMatches.defined) {
      // A null list is written as a null entry; otherwise each id is converted with toInt() and
      // written as an Int element.
      writer.writeList("excludedTourIdsForPromotionalTourMatches", query.excludedTourIdsForPromotionalTourMatches.value?.let { listItem ->
        InputFieldWriter.ListWriter { listItemWriter ->
          listItem.forEach { listItemWriter.writeInt(it.toInt()) }
        }
      })
    }
    if (query.filterValues.defined) {
      // Each FilterValues element writes itself through its own marshaller as a nested input
      // object.
      writer.writeList("filterValues", query.filterValues.value?.let { listItem ->
        InputFieldWriter.ListWriter { listItemWriter ->
          listItem.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      })
    }
    if (query.filterFetch.defined) {
      writer.writeBoolean("filterFetch", query.filterFetch.value)
    }
    if (query.personalizedVariant.defined) {
      writer.writeString("personalizedVariant", query.personalizedVariant.value)
    }
    // The section is sent as its rawValue string.
    writer.writeString("matchSection", query.matchSection.rawValue)
    writer.writeInt("page", query.page)
    if (query.showCustomMatches.defined) {
      writer.writeBoolean("showCustomMatches", query.showCustomMatches.value)
    }
    if (query.shouldShowMarqueePlayers.defined) {
      writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value)
    }
    if (query.pageSize.defined) {
      writer.writeInt("pageSize", query.pageSize.value)
    }
    if (query.excludedTourIdsForSuggestedTourMatches.defined) {
      writer.writeList("excludedTourIdsForSuggestedTourMatches", query.excludedTourIdsForSuggestedTourMatches.value?.let { listItem ->
        InputFieldWriter.ListWriter { listItemWriter ->
          listItem.forEach { listItemWriter.writeInt(it.toInt()) }
        }
      })
    }
    if (query.shouldShowSuggestedTours.defined) {
      writer.writeBoolean("shouldShowSuggestedTours", query.shouldShowSuggestedTours.value)
    }
  }
}
