/*
 * Supplies an AppConfig through a lazily created singleton. get(), provide() and provideInstance()
 * all return the value from MultiWindowModeChangedInfo.valueOf(), and Dagger's null check throws
 * if that value is null.
 */
package o;

public final class ConfigFactory implements ValueProvider
{
    public static AppConfig provide() {
        return provideInstance();
    }
    
    public static ConfigFactory getInstance() {
        return Holder.INSTANCE;
    }
    
    public static AppConfig provideInstance() {
        return ProvisionChecks.checkNotNullFromProvides(MultiWindowModeChangedInfo.valueOf(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public Object get() {
        return provide();
    }
    
    /**
     * The JVM initializes this nested class only when getInstance() first reads INSTANCE, so the
     * single factory is created once, on first use.
     */
    static final class Holder
    {
        private static final ConfigFactory INSTANCE;
        
        static {
            INSTANCE = new ConfigFactory();
        }
    }
}
