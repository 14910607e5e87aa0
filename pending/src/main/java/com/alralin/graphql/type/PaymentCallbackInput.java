package com.alralin.graphql.type;

import java.io.IOException;

import fonts.Checks;
import fonts.DefaultConstructorMarker;
import o.InputFieldWriter;
import fonts.InputMarshaller;
import fonts.InputType;
import fonts.Optional;

/**
 * GraphQL input holding three optional callback strings. The marshaller writes only the fields
 * whose Optional is defined, so an absent field leaves no key in the output at all.
 */
public final class PaymentCallbackInput implements InputType {
  private final Optional<String> failure;

  private final Optional<String> success;

  private final Optional<String> webhook;

  public PaymentCallbackInput(Optional<String> failure, Optional<String> success,
      Optional<String> webhook) {
    Checks.checkNotNullParameter(failure, "failure");
    Checks.checkNotNullParameter(success, "success");
    Checks.checkNotNullParameter(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  // Every parameter whose bit is set in mask is replaced by an absent value.
  public PaymentCallbackInput(Optional failure, Optional success, Optional webhook, int mask,
      DefaultConstructorMarker marker) {
    // Bit 1 is failure, bit 2 is success and bit 4 is webhook. For example, mask 5 (1 + 4) makes
    // failure and webhook absent and keeps the given success value.
    this((mask & 1) != 0 ? Optional.Companion.absent() : failure,
        (mask & 2) != 0 ? Optional.Companion.absent() : success,
        (mask & 4) != 0 ? Optional.Companion.absent() : webhook);
  }

  public final Optional<String> getFailure() {
    return this.failure;
  }

  public final Optional<String> getSuccess() {
    return this.success;
  }

  public final Optional<String> getWebhook() {
    return this.webhook;
  }

  @Override
  public InputMarshaller marshaller() {
    return (InputMarshaller)(new InputMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Checks.checkParameterIsNotNull(writer, "writer");
        // An absent field is skipped here rather than written, which is how "not provided" differs
        // from a provided value.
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

  public PaymentCallbackInput() {
    // Mask 7 sets all three bits, so every field starts absent and the null arguments are never
    // used.
    this((Optional)null, (Optional)null, (Optional)null, 7, (DefaultConstructorMarker)null);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof PaymentCallbackInput)) {
        return false;
      } else {
        PaymentCallbackInput input = (PaymentCallbackInput)other;
        if (!Checks.areEqual(this.failure, input.failure)) {
          return false;
        } else if (!Checks.areEqual(this.success, input.success)) {
          return false;
        } else if (!Checks.areEqual(this.webhook, input.webhook)) {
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
    // This combines the same three fields that equals compares, so equal inputs always hash alike.
    return (this.failure.hashCode() * 31 + this.success.hashCode()) * 31 + this.webhook.hashCode();
  }

  @Override
  public String toString() {
    return "PaymentCallbackInput(failure=" + this.failure + ", success=" + this.success + ", webhook=" + this.webhook + ')';
  }
}
