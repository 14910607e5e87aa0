/*
 * Callback interface that receives the list of CleverTap display units once they have loaded.
 */
package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;

public interface DisplayUnitsLoadedListener {
    void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> arrayList);
}
