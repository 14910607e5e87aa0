/*
 * A function object that builds a GUserTeam.PlayerType from an object reader;
 * PlayerTypeInstrumentReader calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerTypeReader : (ResponseReader) -> GUserTeam.PlayerType {
  override fun invoke(reader: ResponseReader): GUserTeam.PlayerType = GUserTeam.PlayerType.invoke(reader)
  
  
}
