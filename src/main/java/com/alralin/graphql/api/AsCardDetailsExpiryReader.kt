/*
 * Exposes PaymentSectionsQuery.Expiry's invoke as a singleton function, so it can be passed
 * wherever a reader callback is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsExpiryReader : (ResponseReader) -> PaymentSectionsQuery.Expiry {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Expiry {
        return PaymentSectionsQuery.Expiry.invoke(reader)
    }
}
