/*
 * Exposes PaymentSectionsQuery.Icon5's invoke as a singleton function and returns whatever it
 * builds from the given reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health3IconReader : (ResponseReader) -> PaymentSectionsQuery.Icon5 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon5 {
        return PaymentSectionsQuery.Icon5.invoke(reader)
    }
}
