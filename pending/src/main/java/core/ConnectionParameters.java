/*
 * Packs a connection's parameters compactly: id, count, size and limit are narrowed to short,
 * sequence to int, and the ten boolean arguments to one bit each in flags. Getters mask the
 * narrowed values back to unsigned, so values up to 65535, or 4294967295 for sequence, round-trip
 * unchanged.
 */
package core;

public class ConnectionParameters {

    private final short id;

    private volatile int sequence;

    private final ScreenConfig screen;

    private final short count;

    private final int index;

    private final short size;

    private final short limit;

    private final int offset;

    private final IntHolder extra;

    private final int flags;

    private final PropertyBundle property;

    public ConnectionParameters(final int id, final boolean hasBit8, final boolean hasBit9, final long sequence, final boolean hasBit0, final boolean hasBit1, final ScreenConfig screen, final int count, final int index, final int size, final boolean hasBit2, final boolean hasBit3, final int limit, final int offset, final int extraValue, final boolean hasBit4, final boolean hasBit5, final boolean hasBit6, final boolean hasBit7, final PropertyBundle property) {
        super();
        // Example: id 65535 is stored as short -1 and getId returns -1 & 0xffff = 65535; values
        // above 65535 lose their high bits.
        this.id = (short) id;
        this.sequence = (int) sequence;
        this.screen = screen;
        this.count = (short) count;
        this.index = index;
        this.size = (short) size;
        this.limit = (short) limit;
        this.offset = offset;
        // Zero is represented by a null holder; getExtraValue maps null back to 0, so both cases
        // read the same.
        this.extra = extraValue == 0 ? null : new FixedIntHolder(extraValue);
        this.property = property;
        // hasBitN sets bit N whatever the parameter order, so hasBit8 and hasBit9, passed second
        // and third, land at 0x100 and 0x200. Example: only hasBit0 and hasBit3 true gives flags
        // 9.
        int call = 0;

        if (hasBit0) {
            call |= 1;
        }
        if (hasBit1) {
            call |= 1 << 1;
        }
        if (hasBit2) {
            call |= 1 << 2;
        }
        if (hasBit3) {
            call |= 1 << 3;
        }
        if (hasBit4) {
            call |= 1 << 4;
        }
        if (hasBit5) {
            call |= 1 << 5;
        }
        if (hasBit6) {
            call |= 1 << 6;
        }
        if (hasBit7) {
            call |= 1 << 7;
        }
        if (hasBit8) {
            call |= 1 << 8;
        }
        if (hasBit9) {
            call |= 1 << 9;
        }
        this.flags = call;
    }

    public int getId() {
        final int id = this.id & 0xffff;
        return id;
    }

    public boolean hasBit9() {
        return (flags & 0x200) != 0;
    }

    public long getSequence() {
        // Masking with 0xffffffffL reads the int as unsigned; setSequence(4294967295L) stores -1
        // and this returns 4294967295 again.
        return sequence & 0xffffffffL;
    }

    public void setSequence(long seqNo) {
        this.sequence = (int) seqNo;
    }

    public ScreenConfig getScreen() {
        return screen;
    }

    public int getCount() {
        return count & 0xffff;
    }

    public int getIndex() {
        final int index = this.index;
        return index;
    }

    public int getSize() {
        final int size = this.size & 0xffff;
        return size;
    }

    public boolean hasBit2() {
        return (flags & 4) != 0;
    }

    public boolean hasBit3() {
        return (flags & 8) != 0;
    }

    public int getLimit() {
        return limit & 0xffff;
    }

    public int getOffset() {
        final int offset = this.offset;
        return offset;
    }

    public int getExtraValue() {
        final IntHolder extra = this.extra;
        return extra == null ? 0 : extra.getValue();
    }

    public IntHolder getExtra() {
        return extra;
    }

    public boolean hasBit7() {
        return (flags & 0x80) != 0;
    }

    public PropertyBundle getProperty() {
        return property;
    }
}
