/*
 * Asynchronous health probe for a Netty channel, with a built-in check based on whether the
 * channel is currently active.
 */
package core;

import io.netty.channel.Channel;
import io.netty.util.concurrent.Future;

public interface HealthCheck {
    public static final HealthCheck ACTIVE = new HealthCheck() {
        @Override
        public final Future<Boolean> isHealthy(Channel connection) {
            // Answers at once from the channel's active state, with a future that the channel's
            // event loop has already completed, so no I/O is performed.
            return connection.eventLoop().newSucceededFuture(Boolean.valueOf(connection.isActive()));
        }
    };

    Future<Boolean> isHealthy(Channel connection);
}
