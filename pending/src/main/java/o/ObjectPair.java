package o;

import java.math.BigInteger;
import java.util.Enumeration;

public class ObjectPair extends BaseObject {

    IntegerValue first;
    IntegerValue second;

    public ObjectPair(BigInteger first, BigInteger second) {
        this.first = new IntegerValue(first);
        this.second = new IntegerValue(second);
    }

    /**
     * Needs at least two elements, both IntegerValue. Fewer throws NoSuchElementException, other
     * types throw ClassCastException, and extra elements are ignored.
     */
    private ObjectPair(ObjectParser seq) {
        Enumeration e = seq.getObjects();
        first = (IntegerValue) e.nextElement();
        second = (IntegerValue) e.nextElement();
    }

    /**
     * Returns the same instance for an ObjectPair and null for null. Anything else is parsed as a
     * sequence.
     */
    public static ObjectPair getInstance(Object obj) {
        if (obj instanceof ObjectPair) {
            return ((ObjectPair) obj);
        } else if (obj != null) {
            return new ObjectPair(
                    ObjectParser.fromObject(obj));
        }
        return null;
    }

    public BigInteger getFirstValue() {
        return first.getValue();
    }

    public BigInteger getSecondValue() {
        return second.getValue();
    }

    @Override
    public PrimitiveValue toPrimitive() {
        // Writes first, then second, the same order the parsing constructor reads them.
        SequenceBuilder sequenceBuilder = new SequenceBuilder(2);
        sequenceBuilder.add(first);
        sequenceBuilder.add(second);
        return new ExifMetadata(sequenceBuilder);
    }
}
