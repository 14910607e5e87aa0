package o;

/** Layout of a feed (o/TourLayoutConfig): a flag and seven sizes; subclasses give the item count and the code for an index. */
abstract class FeedLayoutConfig {
    final boolean flag;
    final int[] sizes;

    FeedLayoutConfig(boolean flag, int a, int b, int c, int d, int e, int f, int g) {
        this.flag = flag;
        this.sizes = new int[]{a, b, c, d, e, f, g};
    }

    public abstract int getMaxItems();

    public abstract int resolveCode(int i);
}
