/*
 * Writes MyMatchesCarouselQuery's variables into Apollo's input field writer: the slug
 * unconditionally, then startTime and showJoinCount.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query variables; optional inputs are written only when defined.
public class MyMatchesCarouselVariablesMarshaller(private val query: MyMatchesCarouselQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter): Unit {
      writer.writeString("slug", query.slug)
      // An input left undefined is skipped entirely rather than written as null.
      if (query.startTime.defined) {
      // A defined startTime whose value is null writes a null object instead of being left out.
      writer.writeObject("startTime", query.startTime.value?.marshaller())
      }
      if (query.showJoinCount.defined) {
      writer.writeBoolean("showJoinCount", query.showJoinCount.value)
    }
  }
}
