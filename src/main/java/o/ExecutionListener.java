/*
 * Concrete subclass of BaseExecutionListener that adds no members of its own.
 */
package o;

public class ExecutionListener extends BaseExecutionListener {
}
