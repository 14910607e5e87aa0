package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.Match
import runtime.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper wrapper; all mapping is done by Match.invoke.
 */
class ContestItemMatchMapper : ResponseMapper<Match> {
    override fun map(responseReader: ResponseReader): Match = Match.invoke(responseReader)
}
