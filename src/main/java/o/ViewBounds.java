package o;

/** Position and size of a view in its parent, in pixels (o.InsetsUtils). */
public class ViewBounds {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public ViewBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
