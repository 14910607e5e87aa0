package o;

/** What EventsModule.provideDependency is given (o.EventsDependencyFactory); no member is read. */
public interface SolverVariableValues {
}
