package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Reads the fragment part of an Edge through Fragments.invoke, unchanged.
 */
public class EdgeFragmentsMapper : onLaunch<ProfileQuery.Edge.Fragments?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.Edge.Fragments? =
      ProfileQuery.Edge.Fragments.invoke(responseReader)
}
