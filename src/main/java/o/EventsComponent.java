package o;

import com.dream.sports.events.di.EventsModule;

/** The events module's Dagger component (o.DaggerEventsComponent): built from an EventsModule, it hands out the mediator binding. */
public interface EventsComponent {
    MediatorBinding eventsApi();

    interface Builder {
        Builder module(EventsModule eventsModule);

        EventsComponent build();
    }
}
