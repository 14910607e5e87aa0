package o;

/** Matrix of module bytes that MaskPenalty scores (o/MaskPenalty): rows of bytes, width and height. */
public final class ModuleMatrix {
    private final byte[][] array;
    private final int width;
    private final int height;

    public ModuleMatrix(int width, int height) {
        this.array = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte[][] getArray() {
        return this.array;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
