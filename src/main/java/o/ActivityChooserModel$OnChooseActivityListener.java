package o;

import android.os.Bundle;

/** A value that writes itself to a Bundle and is read back by its Instrument (o.IntTriple). */
public interface ActivityChooserModel$OnChooseActivityListener {
    Bundle toBundle();

    interface Instrument<T extends ActivityChooserModel$OnChooseActivityListener> {
        T fromBundle(Bundle bundle);
    }
}
