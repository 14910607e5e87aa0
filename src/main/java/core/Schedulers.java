/*
 * Registers the single, computation, io and new-thread schedulers with RxJavaPlugins when the
 * class loads, in the order of its static declarations. Each scheduler is built inside a holder
 * class that its Supplier reads. The init hooks either call the supplier or let an installed init
 * handler supply a replacement. getFirst and getFallback then pass the two stored schedulers
 * through the per-call plugin hooks.
 */
package core;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class Schedulers {
	/**
	 * The init hook runs here at class load; with no init handler set it calls
	 * FallbackSupplier.get, which builds the scheduler.
	 */
	static final Scheduler fallbackSupplier = RxJavaPlugins.initSingleScheduler(new FallbackSupplier());
	static final Scheduler firstSupplier = RxJavaPlugins.initComputationScheduler(new FirstSupplier());

	static final class FallbackSupplier implements Supplier {
		@Override
		public Object get() throws Throwable {
			return instance();
		}

		public static Scheduler instance() {
			return FallbackHolder.instance;
		}
	}

	/**
	 * The scheduler is constructed only when this holder class is first touched, which happens
	 * through instance().
	 */
	final static class FallbackHolder {
		final static Scheduler instance = new SingleScheduler();
	}

	static final class FirstSupplier implements Supplier {
		@Override
		public Object get() throws Throwable {
			return instance();
		}

		public static Scheduler instance() {
			return FirstHolder.instance;
		}
	}

	final static class FirstHolder {
		final static Scheduler instance = new ComputationScheduler();
	}

	// Run only for the plugin initialization; the result is not kept.
	static {
		RxJavaPlugins.initIoScheduler(new SecondSupplier());
	}

	static final class SecondSupplier implements Supplier {
		@Override
		public Object get() throws Throwable {
			return instance();
		}

		public static Scheduler instance() {
			return SecondHolder.instance;
		}
	}

	final static class SecondHolder {
		final static Scheduler instance = new IoScheduler();
	}

	// Run only for their side effects; the results are not kept.
	static {
		// Only loads and initializes the trampoline scheduler class; the returned instance is
		// dropped.
		TrampolineScheduler.instance();
		RxJavaPlugins.initNewThreadScheduler(new DefaultSupplier());
	}

	static final class DefaultSupplier implements Supplier {
		@Override
		public Object get() throws Throwable {
			return instance();
		}

		public static Scheduler instance() {
			return ThirdHolder.instance;
		}
	}

	final static class ThirdHolder {
		final static Scheduler instance = new NewThreadScheduler();
	}

	/**
	 * Returns the computation scheduler from class load, after the onComputationScheduler hook,
	 * which may swap it on each call.
	 */
	public static Scheduler getFirst() {
		return RxJavaPlugins.onComputationScheduler(firstSupplier);
	}

	/**
	 * Returns the single scheduler the same way, through the onSingleScheduler hook.
	 */
	public static Scheduler getFallback() {
		return RxJavaPlugins.onSingleScheduler(fallbackSupplier);
	}
}
