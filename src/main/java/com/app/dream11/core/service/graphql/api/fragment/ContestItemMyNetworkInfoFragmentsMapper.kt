/*
 * Adapts MyNetworkInfo.Fragments' invoke to Apollo's ResponseFieldMapper; map hands over the whole
 * reader and returns the built Fragments unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.MyNetworkInfo.Fragments

class ContestItemMyNetworkInfoFragmentsMapper : ResponseFieldMapper<Fragments> {
    override fun map(responseReader: ResponseReader): Fragments =
            Fragments.invoke(responseReader)
}
