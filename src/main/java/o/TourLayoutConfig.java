/*
 * Fixed tour layout settings: at most ten items, and code 156 for inputs up to 8, else 155.
 */
package o;

final class TourLayoutConfig extends FeedLayoutConfig {
    @Override
    public int getMaxItems() {
        return 10;
    }

    TourLayoutConfig() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int resolveCode(int i) {
        return i <= 8 ? 156 : 155;
    }
}
