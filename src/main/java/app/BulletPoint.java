/*
 * Immutable value holding a non-null text and whether a bullet symbol is needed, with equality,
 * hashing and string form built on both fields.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class BulletPoint {
   private final String text;
   private final boolean symbolRequired;

   public BulletPoint(String text, boolean symbolRequired) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
      this.symbolRequired = symbolRequired;
   }

   // Bit 1 of the mask means symbolRequired falls back to false.
   public BulletPoint(String text, boolean symbolRequired, int mask) {
      // Example: a mask of 2 or 3 forces false whatever is passed, while a mask of 0 or 1 keeps
      // the given flag; other bits have no effect.
      this(text, (mask & 2) != 0 ? false : symbolRequired);
   }

   public final String getText() {
      return this.text;
   }

   public final boolean isSymbolRequired() {
      return this.symbolRequired;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BulletPoint)) {
         return false;
      } else {
         BulletPoint point = (BulletPoint)other;
         if (!Intrinsics.areEqual((Object)this.text, (Object)point.text)) {
            return false;
         } else {
            return this.symbolRequired == point.symbolRequired;
         }
      }
   }

   @Override
   public int hashCode() {
      // The text's hash times 31, plus 1 when a symbol is required, so the same text gives hashes
      // one apart for true and false. This matches equals, which compares the same two fields.
      int hash = this.text.hashCode();
      int symbol = this.symbolRequired ? 1 : 0;
      return hash * 31 + symbol;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("BulletPoint(text=");
      builder.append(this.text);
      builder.append(", symbolRequired=");
      builder.append(this.symbolRequired);
      builder.append(')');
      return builder.toString();
   }
}
