/*
 * Exposes the parsing of a profile edge's fragment container as a ResponseFieldMapper;
 * Fragments.invoke does all the field reading, and this class only forwards.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EdgeFragmentsMapper : ResponseFieldMapper<ProfileQuery.Edge.Fragments?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Edge.Fragments? =
      ProfileQuery.Edge.Fragments.invoke(responseReader)
}
