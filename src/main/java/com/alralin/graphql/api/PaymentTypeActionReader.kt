/*
 * Builds one Action from a response reader via the Action constructor;
 * PaymentTypeActionsFieldReader calls it for each list entry.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeActionReader : Function1<ResponseReader, PaymentSectionsQuery.Action> {
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Action =
      PaymentSectionsQuery.Action(responseReader)
}
