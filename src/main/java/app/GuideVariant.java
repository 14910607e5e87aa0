package app;

/** The guide variant app.EventSink records with an event. */
public class GuideVariant {}
