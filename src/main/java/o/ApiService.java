package o;

/** The API service that o.ReactNativeManager hands o.PlayerController: its GraphQL requests. */
public interface ApiService {
    RequestManager getRequestManager();
}
