package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Root result mapper. Field-by-field parsing stays in Data.invoke.
 */
public class DataMapper : onLaunch<ProfileQuery.Data?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.Data? =
      ProfileQuery.Data.invoke(responseReader)
}
