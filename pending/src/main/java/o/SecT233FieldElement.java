package o;

import java.math.BigInteger;

/**
 * Field element whose value is held as bits in a long array, with 233 as its reported bit size.
 */
public class SecT233FieldElement extends createOrGetFragmentStateManager.values {
    protected long[] x;

    public SecT233FieldElement() {
        this.x = doTabChanged.values();
    }

    /**
     * Accepts only 0 through 2^233 - 1. Null, negative values and anything with more than 233
     * significant bits are rejected.
     */
    public SecT233FieldElement(BigInteger bigInteger) {
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 233) {
            throw new IllegalArgumentException("x value invalid for SecT233FieldElement");
        }
        this.x = isRetaining.Instrument(bigInteger);
    }

    /**
     * Keeps the given array itself rather than a copy, so callers must not change it afterwards.
     */
    protected SecT233FieldElement(long[] x) {
        this.x = x;
    }

    @Override
    public createOrGetFragmentStateManager ag$a() {
        long[] result = doTabChanged.values();
        isRetaining.ah$a(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public boolean ah$a() {
        return doTabChanged.InstrumentAction(this.x);
    }

    @Override
    public createOrGetFragmentStateManager Instrument() {
        long[] result = doTabChanged.values();
        isRetaining.Instrument(this.x, result);
        return new SecT233FieldElement(result);
    }

    /**
     * Both calls write into the same wide array, and result is produced only after both have run.
     * Converting between them would leave out the second call's contribution.
     */
    @Override
    public createOrGetFragmentStateManager Instrument(createOrGetFragmentStateManager b, createOrGetFragmentStateManager c) {
        long[] ax = this.x;
        // b and c must be SecT233FieldElement instances; any other type throws ClassCastException
        // here.
        long[] bx = ((SecT233FieldElement) b).x;
        long[] cx = ((SecT233FieldElement) c).x;
        long[] wide = doTabChanged.Instrument();
        isRetaining.ah$b(ax, wide);
        isRetaining.Instrument(bx, cx, wide);
        long[] result = doTabChanged.values();
        isRetaining.toString(wide, result);
        return new SecT233FieldElement(result);
    }

    /**
     * Same accumulate-then-convert order, with the pairs (this, b) and (c, d) both written into
     * one wide array.
     */
    @Override
    public createOrGetFragmentStateManager Instrument(createOrGetFragmentStateManager b, createOrGetFragmentStateManager c, createOrGetFragmentStateManager d) {
        long[] ax = this.x;
        long[] bx = ((SecT233FieldElement) b).x;
        long[] cx = ((SecT233FieldElement) c).x;
        long[] dx = ((SecT233FieldElement) d).x;
        long[] wide = doTabChanged.Instrument();
        isRetaining.Instrument(ax, bx, wide);
        isRetaining.Instrument(cx, dx, wide);
        long[] result = doTabChanged.values();
        isRetaining.toString(wide, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public createOrGetFragmentStateManager Instrument(createOrGetFragmentStateManager other) {
        return $values(other.Instrument());
    }

    @Override
    public createOrGetFragmentStateManager InstrumentAction(createOrGetFragmentStateManager other) {
        return values(other);
    }

    @Override
    public int HaptikWebView() {
        return isRetaining.$values(this.x);
    }

    @Override
    public createOrGetFragmentStateManager InstrumentAction() {
        long[] result = doTabChanged.values();
        isRetaining.valueOf(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public createOrGetFragmentStateManager HaptikSDK$a() {
        return this;
    }

    @Override
    public boolean HaptikSDK$e() {
        return true;
    }

    @Override
    public BigInteger invoke() {
        return doTabChanged.values(this.x);
    }

    @Override
    public boolean HaptikSDK$b() {
        // Reads only the lowest bit of the first word.
        return (this.x[0] & 1L) != 0L;
    }

    @Override
    public createOrGetFragmentStateManager $values(createOrGetFragmentStateManager other) {
        long[] result = doTabChanged.values();
        isRetaining.values(this.x, ((SecT233FieldElement) other).x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT233FieldElement)) {
            return false;
        }
        return doTabChanged.InstrumentAction(this.x, ((SecT233FieldElement) obj).x);
    }

    @Override
    public int hashCode() {
        // Covers words 0 through 3: four 64-bit words give 256 bits, enough for 233.
        return activityStarted.valueOf(this.x, 0, 4) ^ 2330074;
    }

    @Override
    public createOrGetFragmentStateManager HaptikSDK$c() {
        long[] result = doTabChanged.values();
        isRetaining.$values(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public createOrGetFragmentStateManager HaptikSDK$d() {
        long[] result = doTabChanged.values();
        isRetaining.HaptikSDK$a(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public boolean ah$b() {
        return doTabChanged.Instrument(this.x);
    }

    @Override
    public createOrGetFragmentStateManager values(createOrGetFragmentStateManager other) {
        long[] result = doTabChanged.values();
        isRetaining.valueOf(this.x, ((SecT233FieldElement) other).x, result);
        return new SecT233FieldElement(result);
    }

    /**
     * Any i below 1, including 0 and negatives, returns this element unchanged without allocating.
     */
    @Override
    public createOrGetFragmentStateManager valueOf(int i) {
        if (i < 1) {
            return this;
        }
        long[] result = doTabChanged.values();
        isRetaining.InstrumentAction(this.x, i, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public int values() {
        // Matches the 233-bit limit checked in the BigInteger constructor.
        return 233;
    }

    @Override
    public createOrGetFragmentStateManager values(createOrGetFragmentStateManager b, createOrGetFragmentStateManager c, createOrGetFragmentStateManager d) {
        return Instrument(b, c, d);
    }
}
