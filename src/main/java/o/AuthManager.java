package o;

/** The auth manager that the auth component (o.AuthComponent) is given; o.ServiceFactory only passes it on. */
public interface AuthManager {
}
