/*
 * Acts as an injection provider for the value that the Firebase Performance module yields: get and
 * provideInstance both delegate to the static provide, which calls the module's valueOf and passes
 * the result through checkNotNull with a message about null provider results.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class TypedArrayUtils implements InstanceSupplier {
	private final FirebasePerformanceModule module;

	public TypedArrayUtils(FirebasePerformanceModule firebasePerformanceModule) {
		this.module = firebasePerformanceModule;
	}

	@Override
	public Object get() {
		return provideInstance();
	}

	public ValueHolder<ProvidedValue> provideInstance() {
		return provide(module);
	}

	public static TypedArrayUtils create(FirebasePerformanceModule firebasePerformanceModule) {
		return new TypedArrayUtils(firebasePerformanceModule);
	}

	public static ValueHolder<ProvidedValue> provide(FirebasePerformanceModule firebasePerformanceModule) {
		// A null from valueOf goes to checkNotNull along with this message instead of being handed
		// back unchecked.
		return MotionEventCompat.checkNotNull(firebasePerformanceModule.valueOf(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
