/*
 * Holds a value provider that can be supplied once, after construction. Callers can read through
 * get() at any time, or register callbacks through whenAvailable() that receive the provider once
 * it is set. Until setDelegate runs, the volatile provider field holds NULL_PROVIDER, whose get()
 * returns null. Callbacks registered in that window are chained into the delegate field under the
 * object lock, and setDelegate swaps in the real provider, detaches the chain and runs it outside
 * the lock.
 */
package o;

class ProviderDelegate<T> implements ValueProvider<T>, DeferredValue<T> {
	private static final DeferredValue.Callback<Object> UNINITIALIZED = new NoOpCallback();
	private static final ValueProvider<Object> NULL_PROVIDER = () -> null;

	private volatile ValueProvider<T> provider;
	private DeferredValue.Callback<T> delegate;

	private ProviderDelegate(DeferredValue.Callback<T> delegate, ValueProvider<T> provider) {
		this.delegate = delegate;
		this.provider = provider;
	}

	@SuppressWarnings("unchecked")
	static <T> ProviderDelegate<T> createUninitialized() {
		return new ProviderDelegate<T>((DeferredValue.Callback<T>) (DeferredValue.Callback<?>) UNINITIALIZED, (ValueProvider<T>) (ValueProvider<?>) NULL_PROVIDER);
	}

	static <T> ProviderDelegate<T> withProvider(ValueProvider<T> provider) {
		return new ProviderDelegate<>(null, provider);
	}
	
	@Override
	public T get() {
		return provider.get();
	}
	
	void setDelegate(ValueProvider<T> provider) {
		if (this.provider != NULL_PROVIDER) throw new IllegalStateException("provide() can be called only once.");
		final DeferredValue.Callback<T> delegate;
		synchronized (this) {
			delegate = this.delegate;
			this.delegate = null;
			this.provider = provider;
		}
		delegate.onAvailable(provider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void whenAvailable(DeferredValue.Callback<T> callback) {
		// This lock-free read of the volatile field is the fast path. The lock is taken only while
		// the provider may still be unset, and the check is repeated inside it so a concurrent
		// setDelegate is not missed.
		if (this.provider != (ValueProvider<T>) (ValueProvider<?>) NULL_PROVIDER) {
			callback.onAvailable(provider);
			return;
		}
		ValueProvider<T> provider = null;
		synchronized (this) {
			if (this.provider != (ValueProvider<T>) (ValueProvider<?>) NULL_PROVIDER) {
				provider = this.provider;
			} else {
				final DeferredValue.Callback<T> delegate = this.delegate;
				// The earlier chain is wrapped, so callbacks fire in registration order and each
				// receives the same provider.
				this.delegate = (t) -> {
					delegate.onAvailable(t);
					callback.onAvailable(t);
				};
			}
		}
		if (provider != null) callback.onAvailable(provider);
	}
	
	static void noOp() {
	}
}
