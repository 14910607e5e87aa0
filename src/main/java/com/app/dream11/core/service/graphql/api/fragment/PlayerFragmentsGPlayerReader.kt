/*
 * A function object that builds a GPlayer fragment by passing the ResponseReader to GPlayer's
 * factory.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerFragmentsGPlayerReader : (ResponseReader) -> GPlayer {
  override fun invoke(reader: ResponseReader): GPlayer = GPlayer.invoke(reader)
  
  
}
