package app;

/** Makes an instance on each get (app.SpeedAccuracyProvider). */
public interface InstanceFactory {
    Object get();
}
