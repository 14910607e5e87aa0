package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.ProfilePic.invoke as a stateless ResponseMapper for the parser.
 */
class ProfilePicMapper : ResponseMapper<MiniProfileQuery.ProfilePic> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(responseReader)
}
