package app;

/** What an app.ContentHolder shows. */
public interface Content {}
