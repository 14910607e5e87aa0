package o;

/** The scope whose request o.NoOpCallback is made with. */
public final class CallbackScope {
    private CallbackScope() {
    }

    public static final class Request {
    }
}
