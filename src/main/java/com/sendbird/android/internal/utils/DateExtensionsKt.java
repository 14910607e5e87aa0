package com.sendbird.android.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateExtensionsKt {
   // Formats the timestamp with the given pattern; returns null if formatting fails.
   public static final String toDateString(long timestamp, String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      String result;
      try {
         // Locale.US keeps month names and digits independent of the device locale. An invalid
         // pattern throws, and that becomes null.
         result = (new SimpleDateFormat(pattern, Locale.US)).format(new Date(timestamp));
      } catch (Exception e) {
         result = null;
      }

      return result;
   }
}
