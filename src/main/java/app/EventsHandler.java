package app;

/** What EventsModule.provideEventsHandler makes (app.EventsHandlerFactory): it holds the source it is given. */
public final class EventsHandler {
    private final EventsSource source;

    public EventsHandler(EventsSource source) {
        this.source = source;
    }
}
