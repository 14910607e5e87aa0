package app;

/** Has no members; app.Contract and app.DerivedContract extend it. */
public interface BaseContract {}
