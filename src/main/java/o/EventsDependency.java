package o;

/** What EventsModule.provideDependency makes (o.EventsDependencyFactory): it holds the values it is given. */
public final class EventsDependency {
    private final SolverVariableValues values;

    public EventsDependency(SolverVariableValues values) {
        this.values = values;
    }
}
