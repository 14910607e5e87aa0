package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Tag parsing lives in Tag.invoke, and this adapter adds no logic.
 */
public class TagMapper : onLaunch<ProfileQuery.Tag?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.Tag? =
      ProfileQuery.Tag.invoke(responseReader)
}
