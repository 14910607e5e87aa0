package o;

import com.app.dream11.offer.MyPromotionView;

public final class PromotionFetchDefaults {
    // Bit 2 of the mask marks the second flag as omitted, which then defaults to true.
    public static void onPromotionFetchComplete$default(MyPromotionView.PromotionListener values, boolean z, boolean z2, int i, Object obj) {
        // Only a null trailing argument is accepted; anything else throws.
        if (obj == null) {
            // Other bits of the mask are ignored.
            if ((i & 2) != 0) {
                z2 = true;
            }
            values.onPromotionFetchComplete(z, z2);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPromotionFetchComplete");
    }
}
