package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each winner breakup of the list as an object; a null list writes nothing.
object ContestItemWinnerBreakupsWriter : Function2<List<WinnerBreakup>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<WinnerBreakup>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Items keep list order; an empty list writes none.
        list?.forEach {
            // Each breakup writes its own fields through its marshaller.
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
