/*
 * Exposes PaymentSectionsQuery.Icon3's invoke as a singleton function and returns whatever it
 * builds from the given reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health2IconReader : (ResponseReader) -> PaymentSectionsQuery.Icon3 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon3 {
        return PaymentSectionsQuery.Icon3.invoke(reader)
    }
}
