package o;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

/**
 * Helpers for creating and unwrapping failed {@link Result} values.
 */
public final class ResultUtils { 
	
	public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
	}
	
	/**
	 * Throws the stored exception when result is a Result.Failure. Any other value returns
	 * normally.
	 */
	public static final void throwOnFailure(Object result) {
		try {
			if (result instanceof Result.Failure) {
				throw ((Result.Failure) result).exception;
			}
		} catch (Throwable thrown) {
			// Rethrows the same throwable unwrapped, even when it is checked.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T {
		// The cast to T is erased, so checked exceptions escape without being declared or wrapped.
		throw (T) thrown;
	}
}
