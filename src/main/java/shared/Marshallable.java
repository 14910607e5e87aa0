/*
 * Types that write themselves to a FieldWriter, plus a shared SENTINEL singleton whose private
 * constructor keeps any other instance from being made.
 */
package shared;

import java.io.IOException;

public interface Marshallable {
    public static final Sentinel SENTINEL = Sentinel.INSTANCE;
    void marshal(FieldWriter writer) throws IOException;

    public static final class Sentinel {
        static final Sentinel INSTANCE = new Sentinel();

        private Sentinel() {
        }
    }
}
