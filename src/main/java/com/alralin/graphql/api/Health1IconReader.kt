/*
 * Exposes PaymentSectionsQuery.Icon2's invoke as a singleton function and returns whatever it
 * builds from the given reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health1IconReader : (ResponseReader) -> PaymentSectionsQuery.Icon2 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon2 {
        return PaymentSectionsQuery.Icon2.invoke(reader)
    }
}
