package app;

/** Has no members; app.ResultHandler names its value and result types through it. */
public interface TypedHandler<T, R> {}
