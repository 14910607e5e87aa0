package o;

/** Module builder that NullCheckAction is handed and leaves as it is (o/NullCheckAction). */
public interface getFrictionScalar {
}
