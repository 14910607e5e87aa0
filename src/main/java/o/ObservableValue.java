/*
 * A value exposing dependency names and bounds, and resolving to another ObservableValue.
 */
package o;

import java.util.List;

public interface ObservableValue {

    List<String> getDependencies();

    Bounds getBounds();

    ObservableValue resolve();
}
