package o;

import android.os.Bundle;

/** A value that writes itself to a Bundle and is read back by its Creator (o.IntTriple). */
public interface Bundleable {
    Bundle toBundle();

    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
