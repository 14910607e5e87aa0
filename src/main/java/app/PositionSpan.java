/*
 * Concrete span type that returns itself from self(), built from the attributes it is given.
 */
package app;

public class PositionSpan extends BaseSpan {
   PositionSpan(SpanAttributes attributes) {
      super(attributes);
   }

   @Override
   Span self() {
      return this;
   }
}
