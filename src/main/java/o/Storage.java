package o;

/** The token storage that the auth component (o.AuthComponent) is given; o.ServiceFactory only passes it on. */
public interface Storage {
}
