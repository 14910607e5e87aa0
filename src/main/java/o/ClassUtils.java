package o;

/** Class look-ups of o.LoggerFactory (written from its call). */
final class ClassUtils {
    private ClassUtils() {
    }

    /** Whether the class of that name can be loaded. */
    static boolean isPresent(String className) {
        try {
            Class.forName(className, false, ClassUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
