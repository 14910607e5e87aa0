package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The referrer's UTM values sent with the banner queries; the callers build it from utm_source,
 * utm_campaign, utm_term, utm_medium, utm_ref (a number) and utm_content, in that order.
 */
data class BannerUtmParams(
  val utmSource: Input<String> = Input.absent(),
  val utmCampaign: Input<String> = Input.absent(),
  val utmTerm: Input<String> = Input.absent(),
  val utmMedium: Input<String> = Input.absent(),
  val utmRef: Input<Int> = Input.absent(),
  val utmContent: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (utmSource.defined) writer.writeString("utmSource", utmSource.value)
    if (utmCampaign.defined) writer.writeString("utmCampaign", utmCampaign.value)
    if (utmTerm.defined) writer.writeString("utmTerm", utmTerm.value)
    if (utmMedium.defined) writer.writeString("utmMedium", utmMedium.value)
    if (utmRef.defined) writer.writeInt("utmRef", utmRef.value)
    if (utmContent.defined) writer.writeString("utmContent", utmContent.value)
  }
}
