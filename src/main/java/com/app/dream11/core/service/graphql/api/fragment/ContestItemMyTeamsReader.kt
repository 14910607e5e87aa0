/*
 * Converts one list item per call: readObject opens the item as a nested object and hands that
 * reader to MyTeam.invoke, returning its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.MyTeam
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a MyTeam object.
object ContestItemMyTeamsReader : Function1<ResponseReader.ListItemReader, MyTeam> {
    override fun invoke(reader: ResponseReader.ListItemReader): MyTeam = reader.readObject {
        MyTeam.invoke(it)
    }
}
