package o;

/** The value o.EphemerisDataSupplier makes anew on each get() (a Dagger-provided type; no member is called). */
public class hasEphemerisData {
}
