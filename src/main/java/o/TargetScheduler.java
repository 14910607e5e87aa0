/*
 * Interface for scheduling work for a transport context with a count, optionally with a fatal
 * flag.
 */
package o;
import com.google.android.datatransport.runtime.TransportContext;

public interface TargetScheduler {

  void schedule(TransportContext attachInfo, int retryCount);

  void schedule(TransportContext attachInfo, int retryCount, boolean fatal);
}
