package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;

/**
 * Called with the loaded CleverTap display units.
 */
public interface addLast {
    void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> arrayList);
}
