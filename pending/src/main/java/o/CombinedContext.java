/*
 * Stores an execution context as a left-nested chain: each node holds the rest of the chain on the
 * left and one element on the right. Folding walks the left part first, and removing by key
 * rebuilds only the nodes in front of the removed element.
 */
package o;

public final class CombinedContext implements ExecutionContext {
   private final ExecutionContext left;
   private final ExecutionContext.Element element;

   public CombinedContext(ExecutionContext left, ExecutionContext.Element element) {
      ParameterChecks.checkNotNull(left, "left");
      ParameterChecks.checkNotNull(element, "element");
      this.left = left;
      this.element = element;
   }

   @Override
   public ExecutionContext plus(ExecutionContext context) {
      return ExecutionContext.DefaultImpls.plus(this, context);
   }

   @Override
   public <R> R fold(R initial, BinaryOperation<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
      ParameterChecks.checkNotNull(operation, "operation");
      // The left side is folded first, so the outermost element is applied last; for a chain (A,
      // B) the operation runs on A, then on B.
      return operation.invoke(this.left.fold(initial, operation), this.element);
   }

   @Override
   public ExecutionContext minusKey(ExecutionContext.Key<?> key) {
      ParameterChecks.checkNotNull(key, "key");
      if (this.element.get(key) != null) {
         return this.left;
      } else {
         ExecutionContext remaining = this.left.minusKey(key);
         // Returning this when nothing changed keeps the same instance; a chain reduced to only
         // this element collapses to the element itself.
         return remaining == this.left ? this : (remaining == EmptyExecutionContext.INSTANCE ? (ExecutionContext)this.element : new CombinedContext(remaining, this.element));
      }
   }
}
