/*
 * Marker type that adds nothing to ExecutorService.
 */
package o;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService
{
}
