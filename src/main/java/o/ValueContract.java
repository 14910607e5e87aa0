/*
 * Nested contract types, where the innermost Value adds a get method returning its typed value.
 */
package o;

public interface ValueContract extends Contract<Object> {

    public interface Holder<P> extends Contract<Holder.Value<P>> {

        public interface Value<P> extends Holder<P> {

            P get();
        }
    }
}
