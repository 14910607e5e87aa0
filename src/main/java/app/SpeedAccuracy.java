package app;

/** The speed accuracy app.SpeedAccuracyProvider makes; no file reads a member of it. */
public class SpeedAccuracy {}
