package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

class ProfileDataMapper : onLaunch<ProfileQuery.Data> {
  /**
   * Maps the whole response reader into Data through its constructor.
   */
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.Data = ProfileQuery.Data(
      responseReader)
}
