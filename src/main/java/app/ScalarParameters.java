package app;

/** The parameters app.ScalarProvider takes; its callers use no member of it. */
public class ScalarParameters {
}
