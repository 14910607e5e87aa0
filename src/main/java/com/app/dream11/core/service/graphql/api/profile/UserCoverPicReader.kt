package com.app.dream11.core.service.graphql.api.profile

// Reads one list item as a cover picture object.
object UserCoverPicReader : (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) -> ProfileQuery.CoverPic {
  /**
   * The cast throws if the block returns null or anything but a CoverPic.
   */
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ProfileQuery.CoverPic =
      reader.readObject {
        ProfileQuery.CoverPic(it)
      } as ProfileQuery.CoverPic
}
