/*
 * Receives notice when an OffsetItem is attached or detached.
 */
package app;

public interface OffsetCallback {
    void onAttach(OffsetItem item);

    void onDetach(OffsetItem item);
}
