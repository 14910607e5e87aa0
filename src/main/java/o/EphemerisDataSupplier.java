/*
 * Factory that returns a new hasEphemerisData on every get() or create() call and offers one
 * shared instance of itself.
 */
package o;

/**
 * Supplier that creates new {@code hasEphemerisData} instances.
 */
public final class EphemerisDataSupplier implements InjectionFactory
{	
	public EphemerisDataSupplier() {} 
	
	/**
	 * The holder class is initialised on the first getInstance() call, so the shared instance is
	 * created lazily and only once.
	 */
	static final class Holder {
		private static final EphemerisDataSupplier INSTANCE = new EphemerisDataSupplier();
	}
		
	/**
	 * # Singleton 
	 */
    public static EphemerisDataSupplier getInstance() {
        return Holder.INSTANCE;
    }
      
    @Override
    public Object get() {
        return create();
    }
    
    public static hasEphemerisData newData() {
        return new hasEphemerisData();
    }

	public static hasEphemerisData create() {
		return newData();
	}
}
