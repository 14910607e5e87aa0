/*
 * Lists payment instrument kinds, each carrying its raw string, and offers a lookup that maps raw
 * strings back to constants without throwing on unknown input.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PaymentInstrumentTypes {
  CARD("CARD"),
  NETBANKING("NETBANKING"),
  UPI("UPI"),
  WALLET("WALLET"),
  BNPL("BNPL"),
  /**
   * UNKNOWN__ is the fallback that safeValueOf returns; its raw value also matches itself, so
   * looking up "UNKNOWN__" returns it directly.
   */
  UNKNOWN__("UNKNOWN__");

  public static final PaymentInstrumentTypes.Companion Companion = new PaymentInstrumentTypes.Companion((DefaultConstructorMarker)null);

  private final String rawValue;

  private PaymentInstrumentTypes(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    // Falls back to UNKNOWN__ when no constant has the given raw value.
    public final PaymentInstrumentTypes safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      PaymentInstrumentTypes[] types;
      int length = (types = PaymentInstrumentTypes.values()).length;

      PaymentInstrumentTypes match;
      int i;
      // The scan runs in declaration order and compares exactly and case-sensitively, so "upi"
      // matches nothing and yields UNKNOWN__.
      for(i = 0; i < length; ++i) {
        PaymentInstrumentTypes it = types[i];
        if (Intrinsics.areEqual((Object)it.getRawValue(), (Object)rawValue)) {
          match = it;
          return match != null ? match : PaymentInstrumentTypes.UNKNOWN__;
        }
      }

      match = null;
      return match != null ? match : PaymentInstrumentTypes.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
