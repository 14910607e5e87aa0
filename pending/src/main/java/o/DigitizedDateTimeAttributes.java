/*
 * A getHeifAttributes subtype whose values() gathers its non-null fields into a getJpegAttributes
 * and returns them wrapped in an ExifInterface$1, while both isOrfFormat conversions return the
 * object itself.
 */
package o;

public class DigitizedDateTimeAttributes extends getHeifAttributes {
    public DigitizedDateTimeAttributes(ExifInterface$1 sequence) {
        super(sequence);
    }

    public DigitizedDateTimeAttributes(isJpegFormat id, guessDataFormat number, isOrfFormat descriptor, int tagNo, isOrfFormat content) {
        super(id, number, descriptor, tagNo, content);
    }

    @Override
    isOrfFormat $values() {
        return this;
    }

    @Override
    isOrfFormat valueOf() {
        return this;
    }

    @Override
    isSeekableFD values() {
        getJpegAttributes elements = new getJpegAttributes(4);
        if (this.$values != null) {
            elements.valueOf(this.$values);
        }
        if (this.ag$a != null) {
            elements.valueOf(this.ag$a);
        }
        if (this.InstrumentAction != null) {
            elements.valueOf(this.InstrumentAction.$values());
        }
        // The setDateTime entry is always added last, and its flag is true exactly when
        // this.values is 0.
        boolean z = false;
        if (this.values == 0) {
            z = true;
        }
        elements.valueOf(new setDateTime(z, this.values, this.valueOf));
        return new ExifInterface$1(elements);
    }
}
