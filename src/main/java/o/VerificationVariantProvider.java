package o;

/** What o.MobileVerificationManager is built with and reads the verification's variant from (its one call). */
public interface VerificationVariantProvider {
    String getVariant();
}
