package app;

/** Has no members; app.ParcelableWrapper extends it. */
public interface WrapperBase {}
