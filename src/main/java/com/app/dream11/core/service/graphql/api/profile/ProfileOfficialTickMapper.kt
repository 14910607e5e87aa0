package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Returns whatever OfficialTick.invoke builds, with no null check or default added.
 */
public class ProfileOfficialTickMapper : onLaunch<ProfileQuery.OfficialTick?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.OfficialTick? =
      ProfileQuery.OfficialTick.invoke(responseReader)
}
