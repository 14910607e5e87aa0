/*
 * Input object for seven optional UTM strings. Its marshaller writes a field only when its Input
 * is defined, so an absent field is left out of the request. A field that is defined with a null
 * value is written as null.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The install's UTM values sent with sign-in; the callers fill each from the referrer data.
 */
data class UTMParamsRequest(
  val utmSource: Input<String> = Input.absent(),
  val utmMedium: Input<String> = Input.absent(),
  val utmTerm: Input<String> = Input.absent(),
  val utmContent: Input<String> = Input.absent(),
  val utmCampaign: Input<String> = Input.absent(),
  val utmRetarget: Input<String> = Input.absent(),
  val utmRetargetContent: Input<String> = Input.absent()
) : InputType {
  /**
   * Fields are written in this order; with only utmSource and utmCampaign set, just those two keys
   * are written.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (utmSource.defined) writer.writeString("utmSource", utmSource.value)
    if (utmMedium.defined) writer.writeString("utmMedium", utmMedium.value)
    if (utmTerm.defined) writer.writeString("utmTerm", utmTerm.value)
    if (utmContent.defined) writer.writeString("utmContent", utmContent.value)
    if (utmCampaign.defined) writer.writeString("utmCampaign", utmCampaign.value)
    if (utmRetarget.defined) writer.writeString("utmRetarget", utmRetarget.value)
    if (utmRetargetContent.defined) writer.writeString("utmRetargetContent", utmRetargetContent.value)
  }
}
