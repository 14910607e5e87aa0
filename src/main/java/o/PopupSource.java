package o;

/** The source whose parameters o.NoOpValueListener is made with. */
public final class PopupSource {
    private PopupSource() {
    }

    public static final class Params {
    }
}
