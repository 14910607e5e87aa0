/*
 * Implements the filter by ignoring all five integer arguments and returning whatever
 * IntentUpdater.access$6300() reports.
 */
package o;

public final class IntentUpdateFilter implements IntentUpdater.Filter {
    @Override
    public final boolean accept(int first, int second, int third, int fourth, int fifth) {
        return IntentUpdater.access$6300();
    }
}
