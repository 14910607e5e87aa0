/*
 * Holds three optional string fields of a GraphQL input object (failure, success and webhook) and
 * turns them into request fields through an Apollo marshaller. Each field is an Input that is
 * either defined or absent. The shorter constructors route through a bitmask constructor, which
 * swaps chosen parameters for absent values before the main constructor's not-null checks run.
 * Marshalling writes only defined fields, so absent ones are left out of the request rather than
 * sent as null.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.Input;

public final class PaymentCallbackInput implements InputType {
  private final Input<String> failure;

  private final Input<String> success;

  private final Input<String> webhook;

  public PaymentCallbackInput(Input<String> failure, Input<String> success,
      Input<String> webhook) {
    Intrinsics.checkNotNullParameter(failure, "failure");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  // Every parameter whose bit is set in mask is replaced by an absent value.
  public PaymentCallbackInput(Input failure, Input success, Input webhook, int mask,
      DefaultConstructorMarker marker) {
    // The swap happens here, before the checked constructor runs, so callers may pass null in
    // masked slots; for example, mask 4 (binary 100) keeps failure and success and makes webhook
    // absent.
    this((mask & 1) != 0 ? Input.Companion.absent() : failure,
        (mask & 2) != 0 ? Input.Companion.absent() : success,
        (mask & 4) != 0 ? Input.Companion.absent() : webhook);
  }

  public final Input<String> getFailure() {
    return this.failure;
  }

  public final Input<String> getSuccess() {
    return this.success;
  }

  public final Input<String> getWebhook() {
    return this.webhook;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return (InputFieldMarshaller)(new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A defined Input may still carry a null value, which is written as it is, while an
        // undefined one writes nothing, so the field is omitted from the request.
        if (PaymentCallbackInput.this.getFailure().defined) {
          writer.writeString("failure", (String)PaymentCallbackInput.this.getFailure().value);
        }

        if (PaymentCallbackInput.this.getSuccess().defined) {
          writer.writeString("success", (String)PaymentCallbackInput.this.getSuccess().value);
        }

        if (PaymentCallbackInput.this.getWebhook().defined) {
          writer.writeString("webhook", (String)PaymentCallbackInput.this.getWebhook().value);
        }

      }
    });
  }

  public PaymentCallbackInput(Input<String> failure, Input<String> success) {
    // Mask 4 sets only the third bit, so the null passed for webhook becomes absent instead of
    // failing the not-null check.
    this(failure, success, null, 4, null);
  }

  public PaymentCallbackInput() {
    // Mask 7 sets all three bits, making every field absent, so the marshaller writes no fields at
    // all.
    this((Input)null, (Input)null, (Input)null, 7, (DefaultConstructorMarker)null);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof PaymentCallbackInput)) {
        return false;
      } else {
        PaymentCallbackInput input = (PaymentCallbackInput)other;
        if (!Intrinsics.areEqual(this.failure, input.failure)) {
          return false;
        } else if (!Intrinsics.areEqual(this.success, input.success)) {
          return false;
        } else if (!Intrinsics.areEqual(this.webhook, input.webhook)) {
          return false;
        } else {
          return true;
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return (this.failure.hashCode() * 31 + this.success.hashCode()) * 31 + this.webhook.hashCode();
  }

  @Override
  public String toString() {
    return "PaymentCallbackInput(failure=" + this.failure + ", success=" + this.success + ", webhook=" + this.webhook + ')';
  }
}
