/*
 * Marker interface that adds no members to the BaseMarker it extends.
 */
package internal;

import app.BaseMarker;

public interface DerivedMarker extends BaseMarker {
}
