/*
 * Function object that turns a response reader into a MiniProfileQuery.ProfilePic by passing it to
 * ProfilePic.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicReader : Function1<ResponseReader, MiniProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(reader)
}
