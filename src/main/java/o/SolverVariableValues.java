package o;

/** What EventsModule.provideDependency is given (o.SlackVariableFactory); no member is read. */
public interface SolverVariableValues {
}
