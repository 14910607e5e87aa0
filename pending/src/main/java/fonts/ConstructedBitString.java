/*
 * Holds a bit string whose contents array begins with a pad-bits octet followed by the data
 * octets, and encodes it either as one primitive value or as a constructed value. The constructed
 * form is used when the string was built from segments or when the contents are longer than
 * chunkSize. It writes identifier 35 and a 128 octet, then the nested elements, then two zero
 * octets. Built from segments, the contents are the segments joined together, but encoding writes
 * the original segments. Otherwise the contents are cut into chunks of chunkSize-1 data octets,
 * and only the final chunk keeps the real pad bits. encodedLength follows the same layout as
 * encode.
 */
package fonts;

import java.io.IOException;

public class ConstructedBitString extends BitString
{
    private final BitString[] children;
    private final int chunkSize;

    public ConstructedBitString(byte[] octets, int unusedBits)
    {
        // The default chunk size is 1000 octets, counting the pad-bits octet.
        this(octets, unusedBits, 1000);
    }

    public ConstructedBitString(byte[] octets, int unusedBits, int chunkSize)
    {
        super(octets, unusedBits);
        // A null children array tells encode to split the contents into chunks itself.
        this.children = null;
        this.chunkSize = chunkSize;
    }

    public ConstructedBitString(BitString[] segments)
    {
        this(segments, 1000);
    }

    public ConstructedBitString(BitString[] segments, int chunkSize)
    {
        super(concatenate(segments), false);
        this.children = segments;
        this.chunkSize = chunkSize;
    }

    /**
     * Join bit strings with the order they occur in the list
     * @param segments the bit strings to join
     * @return the concatenated string as byte array
     */
    static byte[] concatenate(BitString[] segments) {
        // An empty list gives a single zero octet: no data bits and no padding.
        if (segments.length == 0) {
            return new byte[]{0};
        }
        if (segments.length == 1) {
            // A single segment's own array is reused as the result.
            return segments[0].contents;
        }
        // Each string's leading pad-bits octet is dropped; the last one's
        // becomes the first octet of the result
        int unusedBits = 0;
        int totalLength = 0;
        int lastPos = segments.length - 1;
        for (int i = 0; i < lastPos; i++)
        {
            byte[] b = segments[i].contents;
            // A nonzero pad count before the last segment would leave unused bits in the middle of
            // the joined string, so it is rejected.
            if (b[0] != 0)
            {
                throw new IllegalArgumentException("only the last nested bitstring can have padding");
            }
            totalLength += b.length - 1;
        }
        byte[] b = segments[lastPos].contents;
        // For example, joining {0,A,B} and {3,C} gives a total length of 2+2=4 and the result
        // {3,A,B,C}.
        unusedBits = b[0];
        totalLength += b.length;
        byte[] con = new byte[totalLength];
        con[0] = (byte)unusedBits;
        int pos = 1;
        for (BitString segment : segments) {
            byte[] b1 = segment.contents;
            System.arraycopy(b1, 1, con, pos, b1.length - 1);
            pos += b1.length - 1;
        }
        return con;
    }

    @Override
    void encode(EncodingOutput out, boolean withTag)
            throws IOException {
        if (!isConstructed()) {
            BitStringEncoding.writePrimitive(out, withTag, this.contents, 0, this.contents.length);
            return;
        }

        out.writeIdentifier(withTag, 35);

        out.write(128);

        if (this.children != null)
        {
            out.writeElements(this.children);
        }
        else if (this.contents.length >= 2)
        {
            byte padBits = this.contents[0];
            int length = this.contents.length;
            int remaining = length - 1;
            // Each chunk holds at most chunkSize-1 data octets plus its own pad octet. With length
            // 2500 and chunkSize 1000, 2499 data octets split into 999, 999 and a final 501.
            int maxLength = this.chunkSize - 1;

            while (remaining > maxLength)
            {
                // Inner chunks always carry zero pad bits.
                BitStringEncoding.writePadded(out, true, (byte)0, this.contents, length - remaining, maxLength);
                remaining -= maxLength;
            }

            BitStringEncoding.writePadded(out, true, padBits, this.contents, length - remaining, remaining);
        }

        out.write(0);
        out.write(0);
    }

    @Override
    boolean isConstructed()
    {
        // Contents longer than chunkSize force chunking even without children.
        return children != null || this.contents.length > this.chunkSize;
    }

    @Override
    int encodedLength(boolean withTag)
            throws IOException {
        if (!isConstructed()) {
            return BitStringEncoding.encodedLength(withTag, this.contents.length);
        }
 else {
            int length;

            if (withTag) {
                // Four octets with the tag and three without, covering the framing that encode
                // writes around the nested elements.
                length = 4;
            } else {
                length = 3;
            }

            if (this.children != null) {
                for (int i = 0; i != this.children.length; i++) {
                    length += this.children[i].encodedLength(true);
                }
            } else if (this.contents.length >= 2) {
                // Subtracting 2 keeps the last chunk from being empty. With length 1999 and
                // chunkSize 1000, count is 1997/999=1, and the last chunk covers 1999-999=1000
                // octets, matching the 999+999 split that encode makes.
                int count = (this.contents.length - 2) / (this.chunkSize - 1);
                length += BitStringEncoding.encodedLength(true, this.chunkSize) * count;

                length += BitStringEncoding.encodedLength(true, this.contents.length - count * (this.chunkSize - 1));
            }

            return length;
        }
    }
}
