/*
 * A function object that builds a GPlayerRole fragment by handing the ResponseReader to
 * GPlayerRole's own factory.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerRoleFragmentsGPlayerRoleReader : (ResponseReader) -> GPlayerRole {
  override fun invoke(reader: ResponseReader): GPlayerRole = GPlayerRole.invoke(reader)
  
  
}
