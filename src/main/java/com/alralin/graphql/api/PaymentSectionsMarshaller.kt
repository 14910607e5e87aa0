/*
 * Writes each payment section's marshaller into the list writer in list order; a null list and an
 * empty list both write no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentSectionsMarshaller : (List<PaymentSectionsQuery.PaymentSection>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(data: List<PaymentSectionsQuery.PaymentSection>?, listItemWriter: ResponseWriter.ListItemWriter) {
        data?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
