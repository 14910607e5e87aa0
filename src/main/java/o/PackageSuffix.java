package o;

/** The suffix of this build's application id; the build has no variant suffix. */
public final class PackageSuffix {
    public static final PackageSuffix INSTANCE = new PackageSuffix();

    private PackageSuffix() {
    }

    public static String get() {
        return "";
    }
}
