package app;

/** What EventsModule.provideEventsHandler is given (app.EventsHandlerFactory); no member is read. */
public interface EventsSource {
}
