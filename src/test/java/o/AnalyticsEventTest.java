package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An event is routed under the name it tracks. */
public class AnalyticsEventTest {

    @Test
    public void eventKeyIsTheTrackedEventName() {
        AnalyticsEvent event = new PluggerInitializedEvent();
        assertEquals("PluggerInitialized", event.getEventKey());
    }
}
