package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.MyNetworkInfo.Fragments
import runtime.ResponseMapper
import o.ResponseReader

/**
 * Maps the Fragments holder of MyNetworkInfo through its own invoke parser.
 */
class ContestItemMyNetworkInfoFragmentsMapper : ResponseMapper<Fragments> {
    override fun map(responseReader: ResponseReader): Fragments =
            Fragments.invoke(responseReader)
}
