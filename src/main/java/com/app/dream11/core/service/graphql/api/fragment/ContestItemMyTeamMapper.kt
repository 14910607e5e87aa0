package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.MyTeam
import runtime.ResponseMapper
import o.ResponseReader

/**
 * Maps one MyTeam from a plain reader; list items go through ContestItemMyTeamsReader.
 */
class ContestItemMyTeamMapper : ResponseMapper<MyTeam> {
    override fun map(responseReader: ResponseReader): MyTeam = MyTeam.invoke(responseReader)
}
