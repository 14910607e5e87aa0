package o;

import java.math.BigInteger;

/**
 * Holds a byte array followed by three or four big integers. The fourth is null when absent and is
 * then left out on encoding.
 */
public class IntegerSequence
        extends handleThumbnailFromJfif {
    private final byte[] encoded;
    private final BigInteger first;
    private final BigInteger second;
    private final BigInteger third;
    private final BigInteger fourth;

    /**
     * Accepts only sequences of size 4 or 5. Element 0 is the byte array, elements 1 to 3 are
     * integers, and element 4 is the optional fourth.
     */
    private IntegerSequence(isSeekableFD sequence) {
        if (sequence.ag$a() != 4 && sequence.ag$a() != 5) {
            StringBuilder stringBuilder =
                new StringBuilder("invalid sequence: size = ").append(sequence.ag$a());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        this.encoded = activityStarted.valueOf(initForFilename.$values((Object)sequence.values(0)).HaptikSDK$a());
        this.first = guessDataFormat.$values((Object)sequence.values(1)).InstrumentAction();
        this.second = guessDataFormat.$values((Object)sequence.values(2)).InstrumentAction();
        this.third = guessDataFormat.$values((Object)sequence.values(3)).InstrumentAction();
        // the fourth element is optional
        this.fourth = sequence.ag$a() == 5
                             ? guessDataFormat.$values((Object)sequence.values(4)).InstrumentAction()
                             : null;
    }

    /**
     * This int overload always sets the fourth value, so an instance built with it always encodes
     * five elements.
     */
    public IntegerSequence(byte[] encoded, int first, int second, int third, int fourth) {
        this(encoded, BigInteger.valueOf(first), BigInteger.valueOf(second), BigInteger.valueOf(third),
             BigInteger.valueOf(fourth));
    }

    public IntegerSequence(
        byte[] encoded, BigInteger first, BigInteger second, BigInteger third,
        BigInteger fourth) {
        this.encoded = activityStarted.valueOf(encoded);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Returns the same instance if it already is one, and null for null. Anything else is parsed,
     * and a size other than 4 or 5 throws IllegalArgumentException.
     */
    public static IntegerSequence from(Object object) {
        if (object instanceof IntegerSequence) {
            return (IntegerSequence)object;
        }
        if (object != null) {
            return new IntegerSequence(isSeekableFD.$values(object));
        }
        return null;
    }

    public BigInteger getSecond() {
        return this.second;
    }

    @Override
    public isOrfFormat HaptikSDK$c() {
        // Capacity 5 covers the byte array plus up to four integers. The order must match what the
        // parsing constructor expects.
        getJpegAttributes vector = new getJpegAttributes(5);
        vector.valueOf(new setAltitude(this.encoded));
        vector.valueOf(new guessDataFormat(this.first));
        vector.valueOf(new guessDataFormat(this.second));
        vector.valueOf(new guessDataFormat(this.third));
        if (this.fourth != null) {
            vector.valueOf(new guessDataFormat(this.fourth));
        }
        return new ExifInterface$1(vector);
    }

    public BigInteger getFourth() {
        return this.fourth;
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getThird() {
        return this.third;
    }

    public byte[] getEncoded() {
        return activityStarted.valueOf(this.encoded);
    }
}
