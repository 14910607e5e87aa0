/*
 * Supplies the FirebaseApp from a FirebasePerformanceModule in the injection framework's provider
 * style. get and getFirebaseApp both go through providesFirebaseApp, which asks the module anew on
 * each call. It fails with the given message if the module returns null.
 */
package app;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class FirebaseAppProviderFactory implements InstanceProvider
{
    private final FirebasePerformanceModule module;
    
    public FirebaseAppProviderFactory(final FirebasePerformanceModule module) {
        this.module = module;
    }
    
    public static FirebaseAppProviderFactory create(final FirebasePerformanceModule firebasePerformanceModule) {
        return new FirebaseAppProviderFactory(firebasePerformanceModule);
    }
    
    public static FirebaseApp providesFirebaseApp(final FirebasePerformanceModule firebasePerformanceModule) {
        return ProvisionChecks.checkNotNull(firebasePerformanceModule.providesFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public FirebaseApp getFirebaseApp() {
        return providesFirebaseApp(this.module);
    }
    
    @Override
    public Object get() {
        return this.getFirebaseApp();
    }
}
