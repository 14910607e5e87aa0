package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
	// Keeps waiting through interrupts and restores the interrupt flag afterwards.
	public static <V> V awaitResult(final Future<V> future) throws ExecutionException {
		boolean interrupted = false;
		try {
			while (true) {
				try {
					return future.get();
				} catch (InterruptedException e) {
					// Only recorded; the loop calls get again until it returns or throws.
					interrupted = true;
				}
			}
		} finally {
			if (interrupted) {
				// Runs in finally, so the flag is restored even when get throws.
				Thread.currentThread().interrupt();
			}
		}
	}
}
