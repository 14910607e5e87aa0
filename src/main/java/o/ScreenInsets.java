package o;

/** Insets of the screen, in pixels (o.InsetsUtils). */
public class ScreenInsets {
    public float top;
    public float right;
    public float bottom;
    public float left;

    public ScreenInsets(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }
}
