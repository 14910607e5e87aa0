/*
 * Keeps a float sum and its count. When the count reaches Integer.MAX_VALUE, both are halved, so
 * the average stays about the same.
 */
package o;

public class Accumulator {
    private int count;
    private float sum;

    public void add(float f) {
        this.sum += f;
        int i = this.count + 1;
        this.count = i;
        if (i == Integer.MAX_VALUE) {
            this.sum /= 2.0f;
            this.count = i / 2;
        }
    }
}
