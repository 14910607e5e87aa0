/*
 * Wraps PaymentSectionsQuery.Artwork3's invoke in a singleton function object and forwards the
 * reader to it unchanged, returning its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUPIDetailsArtworkReader : (ResponseReader) -> PaymentSectionsQuery.Artwork3 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork3 {
        return PaymentSectionsQuery.Artwork3.invoke(reader)
    }
}
