package o;

/** Handler that a SubmitArea is initialised with (o/SubmitArea). */
public interface ElementHandler {
}
