/*
 * Adapts Match's invoke to Apollo's ResponseFieldMapper; map forwards the reader and returns the
 * built Match, keeping no state between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.Match

class ContestItemMatchMapper : ResponseFieldMapper<Match> {
    override fun map(responseReader: ResponseReader): Match = Match.invoke(responseReader)
}
