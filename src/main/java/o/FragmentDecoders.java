package o;

/** The decoders that o.FragmentType's kinds use. */
public final class FragmentDecoders {
    public static final FragmentDecoder DEFAULT = new FragmentDecoder() {
    };

    private FragmentDecoders() {
    }
}
