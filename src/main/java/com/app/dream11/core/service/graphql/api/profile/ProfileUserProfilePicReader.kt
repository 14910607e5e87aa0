package com.app.dream11.core.service.graphql.api.profile

// Reads one list item as a profile picture object.
object ProfileUserProfilePicReader : (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) -> ProfileQuery.ProfilePic {
  /**
   * The cast throws if the block returns null or anything other than a ProfilePic.
   */
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ProfileQuery.ProfilePic =
      reader.readObject {
        ProfileQuery.ProfilePic(it)
      } as ProfileQuery.ProfilePic
}
