/*
 * Writes and sizes a tagged wrapper around the isOrfFormat obtained from
 * this.valueOf.HaptikSDK$c(). When HaptikSDK$e() is true it uses the indefinite-length form;
 * otherwise it writes the inner object directly after the tag.
 */
package o;

import java.io.IOException;

public class ExtendedAttributes extends loadAttributes {
    ExtendedAttributes(int mode, int tagClass, int tagNo, copyWebPChunk content) {
        super(mode, tagClass, tagNo, content);
    }

    public ExtendedAttributes(boolean explicit, int tagNo, copyWebPChunk content) {
        super(explicit, tagNo, content);
    }

    @Override
    void Instrument(isHeifFormat out, boolean withTag) throws IOException {
        isOrfFormat primitive = this.valueOf.HaptikSDK$c();
        boolean explicit = HaptikSDK$e();
        if (withTag) {
            // The 0x20 bit, which marks a constructed encoding, is set when the explicit form is
            // used or the inner object's Instrument() is true, the same test that Instrument()
            // below returns.
            out.$values(true, (explicit || primitive.Instrument()) ? this.values | 32 : this.values, this.Instrument);
        }
        if (explicit) {
            // indefinite length: length byte 0x80, then two end-of-contents bytes
            out.values(128);
            primitive.Instrument(out, true);
            out.values(0);
            out.values(0);
            return;
        }
        primitive.Instrument(out, false);
    }

    @Override
    boolean Instrument() {
        return HaptikSDK$e() || this.valueOf.HaptikSDK$c().Instrument();
    }

    @Override
    int valueOf(boolean withTag) throws IOException {
        isOrfFormat primitive = this.valueOf.HaptikSDK$c();
        boolean explicit = HaptikSDK$e();
        int length = primitive.valueOf(explicit);
        if (explicit) {
            // These 3 bytes are the 0x80 length byte and the two zero bytes written in Instrument,
            // so the two methods must change together.
            length += 3;
        }
        return withTag ? length + isHeifFormat.InstrumentAction(this.Instrument) : length;
    }

    @Override
    isSeekableFD valueOf(isOrfFormat primitive) {
        return new flipHorizontally(primitive);
    }
}
