package shared;

/**
 * Exposes a fixed, package-visible table of ten int values alongside its base class.
 */
public final class IndexTable extends IndexTableBase {
    static final int[] values = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
