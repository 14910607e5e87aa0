/*
 * Writes characters, strings and primitive values into an AnimationSpec. It also keeps an at-start
 * flag that begins true and can be reset, cleared or set by subclasses. Floats, doubles and
 * booleans are turned into text with String.valueOf before appending, while other primitives use
 * the spec's own overloads.
 */
package o;

public class SpecWriter {
    public final AnimationSpec spec;
    private boolean atStart = true;

    public SpecWriter(AnimationSpec sb) {
        this.spec = sb;
    }

    public final boolean isAtStart() {
        return this.atStart;
    }

    /**
     * Protected, so subclasses can set either value, while outside callers can only reset or
     * clear.
     */
    protected final void setAtStart(boolean z) {
        this.atStart = z;
    }

    public void resetAtStart() {
        this.atStart = true;
    }

    public void clearAtStart() {
        this.atStart = false;
    }

    public final void append(char c) {
        this.spec.append(c);
    }

    public final void append(String str) {
        this.spec.append(str);
    }

    /**
     * For example, 1.5f becomes the text "1.5".
     */
    public void append(float f) {
        this.spec.append(String.valueOf(f));
    }

    public void append(double d) {
        this.spec.append(String.valueOf(d));
    }

    public void append(byte b) {
        this.spec.append(b);
    }

    public void append(short s) {
        this.spec.append(s);
    }

    public void append(int i) {
        this.spec.append(i);
    }

    public void append(long j) {
        this.spec.append(j);
    }

    public void append(boolean z) {
        this.spec.append(String.valueOf(z));
    }

    /**
     * Uses the spec's appendValue instead of plain append.
     */
    public final void appendValue(String str) {
        this.spec.appendValue(str);
    }

    // No-op by default; subclasses may override.
    public void end() {
    }

    // No-op by default; subclasses may override.
    public void flush() {
    }
}
