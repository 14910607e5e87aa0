package androidx.databinding;

/**
 * The component that supplies binding-adapter instances to the app's bindings. The app's adapters
 * are all static, so the bindings ask it for nothing.
 */
public interface DataBindingComponent {
}
