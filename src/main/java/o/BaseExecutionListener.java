package o;

/** Base of o.ExecutionListener. */
public class BaseExecutionListener {
}
