/*
 * Adapts a two-argument callback to ConsumerHostActions.handleConsumed, passing the stored host
 * and the first argument and ignoring the second.
 */
package o;

import java.util.function.BiConsumer;

public final class ClipBoundsConsumer implements BiConsumer {
    public final ConsumerHost host;

    public ClipBoundsConsumer(ConsumerHost host) {
        this.host = host;
    }

    @Override
    public final void accept(Object first, Object second) {
        ConsumerHostActions.handleConsumed(this.host, (ConsumedValue) first);
    }
}
