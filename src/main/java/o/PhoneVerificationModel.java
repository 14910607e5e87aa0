package o;

/** The phone verification binding's view model; the binding reads none of its members. */
public interface PhoneVerificationModel {
}
