/*
 * Declares a single conversion from the implementer into an Android Bundle.
 */
package o;

import android.os.Bundle;

public interface BundleSource<T> {

    Bundle toBundle();
}
