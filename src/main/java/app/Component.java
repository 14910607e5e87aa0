package app;

/** A part of the app; app.ContentHolder is one that shows its content. */
public interface Component {}
