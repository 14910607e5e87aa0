/*
 * Value key over two unsigned byte offsets, their difference and a set of short arrays, with
 * equals and hashCode built from all of them so it can index hash-based maps.
 */
package fonts;

public class FontTableKey {
    private int firstOffset;
    private int secondOffset;
    private int offsetDifference;

    private short[][][] firstLayers;
    private short[][][] secondLayers;
    private short[][] rows;
    private short[] codes;

    public FontTableKey(byte firstOffset, byte secondOffset, short[][][] firstLayers, short[][][] secondLayers, short[][] rows, short[] codes) {
        // Masking with 0xFF reads the bytes as 0..255; a byte of -1 becomes 255, and with a second
        // offset of 16 the difference is 16 - 255 = -239.
        this.firstOffset = firstOffset & 0xFF;
        this.secondOffset = secondOffset & 0xFF;
        this.offsetDifference = this.secondOffset - this.firstOffset;
        // Arrays are kept by reference and returned as is, so changing their contents while the
        // key sits in a hash map changes its hash.
        this.firstLayers = firstLayers;
        this.secondLayers = secondLayers;
        this.rows = rows;
        this.codes = codes;
    }

    public int getOffsetDifference() {
        return offsetDifference;
    }

    public short[] getCodes() {
        return codes;
    }

    public short[][][] getFirstLayers() {
        return firstLayers;
    }

    public int getSecondOffset() {
        return secondOffset;
    }

    public int getFirstOffset() {
        return firstOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof FontTableKey) {
            FontTableKey myKey = (FontTableKey) obj;

            if (firstOffset == myKey.getFirstOffset()
                    && secondOffset == myKey.getSecondOffset()
                    && offsetDifference == myKey.getOffsetDifference()
                    && ArrayComparator.equals3d(firstLayers, myKey.getFirstLayers())
                    && ArrayComparator.equals3d(secondLayers, myKey.getSecondLayers())
                    && ArrayComparator.equals2d(rows, myKey.getRows())
                    && ArrayComparator.equals1d(codes, myKey.getCodes())) {

                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds each part in with multiplier 37; offsets 1 and 2 give difference 1, and 1, then
        // 1*37+2 = 39, then 39*37+1 = 1444 before the array hashes are mixed in.
        int hash = this.firstOffset;
        hash = 37 * hash + this.secondOffset;
        hash = 37 * hash + offsetDifference;

        hash = hash * 37 + ArrayHashes.hash3d(firstLayers);
        hash = hash * 37 + ArrayHashes.hash3d(secondLayers);
        hash = hash * 37 + ArrayHashes.hash2d(rows);
        hash = hash * 37 + ArrayHashes.hash1d(codes);
        return hash;
    }

    public short[][] getRows() {
        return rows;
    }

    public short[][][] getSecondLayers() {
        return secondLayers;
    }
}
