package runtime;

/**
 * Looks up a class from the tree's encoded class table by three seeds. The table is not in the tree, so no seed
 * resolves: the answer is null, and the caller's reflective call fails into its own error handling.
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolveClass(int tableSeed, char keySeed, int indexSeed) {
        return null;
    }
}
