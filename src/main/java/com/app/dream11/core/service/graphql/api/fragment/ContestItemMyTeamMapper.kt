/*
 * Adapts MyTeam's invoke to Apollo's ResponseFieldMapper; map forwards the reader and returns the
 * built MyTeam, keeping no state between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.MyTeam

class ContestItemMyTeamMapper : ResponseFieldMapper<MyTeam> {
    override fun map(responseReader: ResponseReader): MyTeam = MyTeam.invoke(responseReader)
}
