package app;

/** A result that arrives later (app.NavigationLookup gives the target of a navigator through it). */
public interface AsyncResult<T> {}
