/*
 * Rebuilds a Rating subclass from a Bundle. The code stored under key "0" chooses which of the
 * four subclass creators reads the rest of the bundle.
 */
package fonts;

import android.os.Bundle;

public abstract class Rating implements BundleConvertible {
    public static final BundleConvertible.Creator<Rating> CREATOR = bundle -> createFromBundle(bundle);

    /**
     * Package-private, so only classes in this package can extend Rating.
     */
    Rating() {
    }

    private static String keyFor(int n) {
        // Bundle keys are integers written in base 36: 0 gives "0" and 10 gives "a".
        return Integer.toString(n, 36);
    }

    public static Rating fromBundle(Bundle bundle) {
        return createFromBundle(bundle);
    }

    // Picks the concrete rating by the type code stored under key 0.
    private static Rating createFromBundle(Bundle bundle) {
        // A missing type code defaults to -1, which falls through to the IllegalArgumentException
        // below.
        int n = bundle.getInt(Rating.keyFor(0), -1);
        if (n == 0) {
            return RatingTypeZero.CREATOR.fromBundle(bundle);
        }
        if (n == 1) {
            return RatingTypeOne.CREATOR.fromBundle(bundle);
        }
        if (n == 2) {
            return RatingTypeTwo.CREATOR.fromBundle(bundle);
        }
        if (n == 3) {
            return RatingTypeThree.CREATOR.fromBundle(bundle);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Unknown RatingType: ");
        stringBuilder.append(n);
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
