package app;

/** Owns callbacks; its Source is where app.EmptyCallback was made from. */
public final class CallbackOwner {
    private CallbackOwner() {
    }

    public interface Source {
    }
}
