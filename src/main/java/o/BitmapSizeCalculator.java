package o;

/** Made by o.BitmapSizeUtil; its users only create it. */
public class BitmapSizeCalculator {
    public BitmapSizeCalculator() {
    }
}
