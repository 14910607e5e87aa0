/*
 * Writes the OffersQuery variables into an InputFieldWriter. The slug is always written, while
 * each other variable is written only when its input wrapper is marked defined.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class OffersQueryVariablesMarshaller(
  private val query: OffersQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // An undefined input is left out of the request entirely. A defined input whose value is null
    // is still written, as null.
    if (query.bannerSize.defined) {
      writer.writeString("bannerSize", query.bannerSize.value?.rawValue)
    }
    if (query.types.defined) {
      // Enum items are written as their rawValue strings.
      writer.writeList("types", if (query.types.value != null) InputFieldWriter.ListWriter { listItemWriter ->
        query.types.value!!.forEach { listItemWriter.writeString(it.rawValue)
        }
      } else null)
    }
    if (query.utmParams.defined) {
      writer.writeObject("utmParams", query.utmParams.value?.marshaller())
    }
    if (query.shouldCallPromotionalBanner.defined) {
      writer.writeBoolean("shouldCallPromotionalBanner", query.shouldCallPromotionalBanner.value)
    }
  }
}
