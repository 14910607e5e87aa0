/*
 * Pairs a value with a defined flag and gives the pair value-based equals, hashCode and toString.
 * Factory.present marks the value defined even when it is null, absent() yields null with defined
 * false, and ofNullable picks absent() for null. present(null) and absent() both hold null but are
 * unequal, because equals also compares the flag; of() goes through present().
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class onActivityResult<V> {
   public static final Factory FACTORY = new Factory((byte)0);
   public final V value;
   public final boolean defined;

   public onActivityResult(V value, boolean defined) {
      this.value = value;
      this.defined = defined;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof onActivityResult)) {
         return false;
      } else {
         V value = this.value;
         if (!Intrinsics.areEqual(value, ((onActivityResult)other).value)) {
            return false;
         } else {
            return this.defined == ((onActivityResult)other).defined;
         }
      }
   }

   public int hashCode() {
      Object value = this.value;
      int result = value == null ? 0 : value.hashCode();
      // The value's hash, 0 for null, times 31, plus the hash of the flag.
      return result * 31 + Boolean.valueOf(this.defined).hashCode();
   }

   public String toString() {
      return "Input(value = " + this.value + ", defined = " + this.defined + ')';
   }

   public static final <V> onActivityResult<V> of(V value) {
      return Factory.present(value);
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(byte marker) {
         this();
      }

      public static <V> onActivityResult<V> ofNullable(V value) {
         onActivityResult<V> result = value != null ? present(value) : null;
         return result != null ? result : absent();
      }

      public static <V> onActivityResult<V> present(V value) {
         return new onActivityResult<>(value, true);
      }

      public static <V> onActivityResult<V> absent() {
         return new onActivityResult<>(null, false);
      }
   }
}
