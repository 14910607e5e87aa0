package o;

import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientReconnector;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a reconnect after a disconnect that the user did not cause. The delay doubles with
 * every attempt up to a maximum and is shifted randomly by up to a quarter either way.
 */
public class ExponentialBackoff implements MqttClientDisconnectedListener {

    private static final double JITTER = 0.25;

    private static final long DEFAULT_INITIAL_DELAY_NANOS =
        TimeUnit.SECONDS.toNanos(1);
    private static final long DEFAULT_MAX_DELAY_NANOS =
        TimeUnit.SECONDS.toNanos(120);

    private long initialDelayNanos;
    private long maxDelayNanos;

    public ExponentialBackoff() {
        this.initialDelayNanos = DEFAULT_INITIAL_DELAY_NANOS;
        this.maxDelayNanos = DEFAULT_MAX_DELAY_NANOS;
    }

    @Override
    public void onDisconnected(final MqttClientDisconnectedContext executor) {
        // Disconnects the user caused get no reconnect scheduled.
        if (executor.getSource() != MqttDisconnectSource.USER) {
            final MqttClientReconnector state = executor.getReconnector();
            // Doubles from 1 s per count in state.getAttempts(), capped at 120 s. Count 3 gives 8 s,
            // and count 7 would give 128 s, cut to 120 s. The product is a double, so huge counts
            // hit the cap instead of overflowing a long.
            final long exponential =
                (long) Math.min(initialDelayNanos * Math.pow(2, state.getAttempts()), maxDelayNanos);
            // nextInt spans the whole int range, so the shift lies within about ±25%. For 8 s the
            // delay lands between 6 s and 10 s.
            final long jitter =
                (long) (exponential * JITTER / Integer.MAX_VALUE *
                    ThreadLocalRandom.current().nextInt());
            state.reconnect(true).delay(exponential + jitter, TimeUnit.NANOSECONDS);
        }
    }
}
