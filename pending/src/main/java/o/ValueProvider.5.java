/*
 * Declares a Source that also maps objects to its value type. The interface's constant calls
 * initialize, which loads the Marker singleton when the interface initializes.
 */
package o;

public interface ValueProvider<A> extends Source<A>, Mapper<Object, A> {
    final boolean initialized = initialize();

    A value();

    final class Marker {
        static final Marker INSTANCE = new Marker();

        private Marker() {
        }
    }

    static boolean initialize() {
        Marker marker = Marker.INSTANCE;
        return true;
    }
}
