package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The schema's MessageRequest input, one entry of SendMessageRequestMutation's messages list. No file writes its
 * fields, so it writes none.
 */
class MessageRequest : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { }
}
