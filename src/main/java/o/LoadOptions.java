package o;

/** The options of a o.TaskStore load (o.StoreContinuation hands them on). */
public final class LoadOptions {
}
