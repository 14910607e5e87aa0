/*
 * A text composer over a non-null AnimationSpec that prints each integral primitive by wrapping it
 * in its value type and printing that type's string form.
 */
package app;

public final class WrappedNumberComposer extends TextComposer {
   public WrappedNumberComposer(AnimationSpec sb) {
      super(checked(sb));
   }

   /**
    * Runs the null check before the superclass constructor gets the argument, because no statement
    * may come before the super call.
    */
   private static AnimationSpec checked(AnimationSpec sb) {
      Checks.checkNotNullParameter(sb, "sb");
      return sb;
   }

   @Override
   public void printInt(int value) {
      super.print(IntValue.asString(IntValue.of(value)));
   }

   @Override
   public void printLong(long value) {
      super.print(LongValue.asString(LongValue.of(value)));
   }

   @Override
   public void printByte(byte value) {
      super.print(ByteValue.asString(ByteValue.of(value)));
   }

   @Override
   public void printShort(short value) {
      super.print(ShortValue.asString(ShortValue.of(value)));
   }
}
