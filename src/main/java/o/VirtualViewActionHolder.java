package o;

/**
 * Singleton with no members besides INSTANCE; the private constructor prevents other instances.
 */
public final class VirtualViewActionHolder {
    public static final VirtualViewActionHolder INSTANCE = new VirtualViewActionHolder();

    private VirtualViewActionHolder() {
    }
}
