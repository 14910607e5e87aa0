package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The app's install data sent with sign-in and sign-out: app id, install channel and install id, and whether
 * the request starts a session.
 */
data class AppInfoRequest(
  val appId: Input<String> = Input.absent(),
  val appsFlyerChannelName: Input<String> = Input.absent(),
  val appsFlyerId: Input<String> = Input.absent(),
  val isSessionStart: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (appId.defined) writer.writeString("appId", appId.value)
    if (appsFlyerChannelName.defined) writer.writeString("appsFlyerChannelName", appsFlyerChannelName.value)
    if (appsFlyerId.defined) writer.writeString("appsFlyerId", appsFlyerId.value)
    if (isSessionStart.defined) writer.writeBoolean("isSessionStart", isSessionStart.value)
  }
}
