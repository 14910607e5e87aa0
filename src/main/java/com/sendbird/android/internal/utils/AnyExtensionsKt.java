package com.sendbird.android.internal.utils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnyExtensionsKt {
   // Runs the block while holding the receiver's monitor and returns its result.
   public static final <T, R> R withSynchronized(T receiver, Function1<? super T, ? extends R> block) {
      Intrinsics.checkNotNullParameter(receiver, "<this>");
      Intrinsics.checkNotNullParameter(block, "block");
      Object result;
      // Other code synchronizing on the same receiver waits until block returns. The result is
      // handed back after the monitor is released.
      synchronized(receiver) {
         result = block.invoke(receiver);
      }

      return (R)result;
   }
}
