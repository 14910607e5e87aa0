package o;

import java.util.LinkedHashSet;

/**
 * Instances hold no fields.
 */
public final class SetCreator {
    public SetCreator() {
        // The created set is not retained.
        new LinkedHashSet<>();
    }
}
