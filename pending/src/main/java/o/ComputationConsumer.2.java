/*
 * Adapts a WrapComputation to the ValueConsumer interface: the accepted value is ignored and the
 * stored computation is run on every call.
 */
package o;

public final class ComputationConsumer implements ValueConsumer {
   @Override
   public final void accept(Object value) {
         WrapComputation.run(this.computation);
   }

    public ComputationConsumer(WrapComputation computation) {
        this.computation = computation;
    }

    public final WrapComputation computation;
}
