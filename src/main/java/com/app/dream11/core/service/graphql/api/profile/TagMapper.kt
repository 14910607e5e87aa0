/*
 * Forwards Tag parsing through ResponseFieldMapper; this class reads and checks nothing beyond
 * that single delegation.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TagMapper : ResponseFieldMapper<ProfileQuery.Tag?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Tag? =
      ProfileQuery.Tag.invoke(responseReader)
}
