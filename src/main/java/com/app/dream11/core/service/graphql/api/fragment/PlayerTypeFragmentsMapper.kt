/*
 * Gives Apollo a ResponseFieldMapper that reads the Fragments of a PlayerType from a
 * ResponseReader by handing the reader to Fragments.invoke, returning a nullable result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType.Fragments

class PlayerTypeFragmentsMapper : ResponseFieldMapper<Fragments?> {
  override fun map(responseReader: ResponseReader): Fragments? = Fragments.invoke(responseReader)
}
