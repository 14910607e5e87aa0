/*
 * Combines a raw Collection with TouchExploreSource and adds no members of its own.
 */
package o;

import java.util.Collection;

public interface ObservableValueCallback extends Collection, TouchExploreSource {
}
