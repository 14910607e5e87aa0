/*
 * Defines four fixed fragment kinds, each carrying an id, size, count, offset, shift and decoder,
 * and looks them up by id. The map is filled once during class initialization from the four
 * constants, so fromId finds only those four.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public class FragmentType {
    public static final FragmentType FIRST = new FragmentType(1, 32, 1, 265, 7, FragmentDecoders.DEFAULT);
    public static final FragmentType FOURTH = new FragmentType(4, 32, 8, 34, 0, FragmentDecoders.DEFAULT);
    public static final FragmentType SECOND = new FragmentType(2, 32, 2, 133, 6, FragmentDecoders.DEFAULT);
    public static final FragmentType THIRD = new FragmentType(3, 32, 4, 67, 4, FragmentDecoders.DEFAULT);

    // Known types keyed by id.
    private static final Map<Object, FragmentType> byId = new HashMap<Object, FragmentType>() {
        {
            put(Integer.valueOf(FragmentType.idOf(FragmentType.FIRST)), FragmentType.FIRST);
            put(Integer.valueOf(FragmentType.idOf(FragmentType.SECOND)), FragmentType.SECOND);
            put(Integer.valueOf(FragmentType.idOf(FragmentType.THIRD)), FragmentType.THIRD);
            put(Integer.valueOf(FragmentType.idOf(FragmentType.FOURTH)), FragmentType.FOURTH);
        }
    };
    private final int id;
    private final int size;
    private final int count;
    private final FragmentDecoder decoder;
    private final int offset;
    private final int shift;

    public static int idOf(FragmentType fragmentType) {
        return fragmentType.id;
    }

    /**
     * Returns null for any id other than 1 to 4.
     */
    public static FragmentType fromId(int id) {
        return byId.get(Integer.valueOf(id));
    }

    /**
     * Protected so that subclasses can add kinds, but such instances are never entered in byId,
     * and fromId will not return them.
     */
    protected FragmentType(int id, int size, int count, int offset, int shift, FragmentDecoder decoder) {
        this.id = id;
        this.size = size;
        this.count = count;
        this.offset = offset;
        this.shift = shift;
        this.decoder = decoder;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getId() {
        return this.id;
    }

    public int getSize() {
        return this.size;
    }

    public int getCount() {
        return this.count;
    }

    public int getShift() {
        return this.shift;
    }

    public FragmentDecoder getDecoder() {
        return this.decoder;
    }
}
