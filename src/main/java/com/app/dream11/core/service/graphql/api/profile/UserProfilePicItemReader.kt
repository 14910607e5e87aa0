/*
 * Reads one list element as a nested object and passes that element's reader to
 * UserProfilePicReader, which yields a MiniProfileQuery.ProfilePic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicItemReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.ProfilePic = reader.readObject {
      UserProfilePicReader
      .invoke(it)
  }
}
