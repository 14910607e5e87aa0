package o;

/** Sign-up data that a MenuDataSource answers with (o/MenuDataSource, shared/RequestHeaders). */
public interface SignupData {
}
