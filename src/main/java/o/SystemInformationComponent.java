/*
 * Component that exposes SystemInfo; its Factory takes an EventsModule through create and then
 * produces the component through build.
 */
package o;

import com.dream.sports.events.di.EventsModule;

@ComponentDefinition
public interface SystemInformationComponent {
    SystemInfo getSystemInfo();

    public interface Factory {
        SystemInformationComponent build();

        Factory create(EventsModule eventsModule);
    }
}
