package app;

/** The plugger dependency that the plugger module provides (app.PluggerDependencyFactory); no member is read. */
public interface PluggerDependency {
}
