package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input object in which text is required and customType and data default to absent, so
 * callers set only the fields they need.
 */
data class SendbirdMessage(
  val text: String,
  val customType: Input<String> = Input.absent(),
  val `data`: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("text", text)
    // An absent Input skips its key altogether, while a defined Input is written even when its
    // value is null.
    if (customType.defined) {
      writer.writeString("customType", customType.value)
    }
    if (data.defined) {
      writer.writeString("data", data.value)
    }
  }
}
