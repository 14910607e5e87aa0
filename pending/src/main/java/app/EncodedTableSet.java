/*
 * Holds a table set and converts it to and from an encoded sequence of five elements. These are an
 * integer timeBase or an identifier, the timeScale integer, a sequence of octet strings for the
 * first tables, another for the second tables, and a one-element sequence holding the third table.
 * The public constructor turns short tables into bytes with TableConverter, and the getters
 * convert them back on each call, so values are stored only as bytes.
 */
package app;

public class EncodedTableSet extends EncodableObject
{
    private EncodedInteger timeBase;
    private EncodedInteger timeScale;
    private byte[][] firstTables;
    private byte[][] secondTables;
    private byte[] thirdTable;
    private EncodedIdentifier jpegFormat;
    
    public EncodedTableSet(final int offset, final short[][] matrix, final short[][] matrix1, final short[] array) {
        // timeBase is fixed at 0 and jpegFormat stays null, so encoding an object built here
        // always writes the integer first.
        this.timeBase = new EncodedInteger(0L);
        this.timeScale = new EncodedInteger(offset);
        this.firstTables = TableConverter.shortMatrixToBytes(matrix);
        this.secondTables = TableConverter.shortMatrixToBytes(matrix1);
        this.thirdTable = TableConverter.shortArrayToBytes(array);
    }
    
    private EncodedTableSet(final EncodedSequence sequence) {
        // Element 0 picks the variant: an integer fills timeBase, anything else is read as an
        // identifier into jpegFormat.
        if (sequence.getObjectAt(0) instanceof EncodedInteger) {
            this.timeBase = EncodedInteger.fromObject(sequence.getObjectAt(0));
        } else {
            this.jpegFormat = EncodedIdentifier.fromObject(sequence.getObjectAt(0));
        }
        this.timeScale = EncodedInteger.fromObject(sequence.getObjectAt(1));
        final EncodedSequence firstSequence = EncodedSequence.fromObject(sequence.getObjectAt(2));
        this.firstTables = new byte[firstSequence.size()][];
        for (int i = 0; i < firstSequence.size(); ++i) {
            this.firstTables[i] = EncodedOctets.fromObject(firstSequence.getObjectAt(i)).getOctets();
        }
        final EncodedSequence secondSequence = (EncodedSequence) sequence.getObjectAt(3);
        this.secondTables = new byte[secondSequence.size()][];
        for (int j = 0; j < secondSequence.size(); ++j) {
            this.secondTables[j] = EncodedOctets.fromObject(secondSequence.getObjectAt(j)).getOctets();
        }
        // Only the first octet string of the fifth element is read; any further entries are
        // ignored.
        this.thirdTable = EncodedOctets.fromObject(((EncodedSequence) sequence.getObjectAt(4)).getObjectAt(0)).getOctets();
    }
    
    /**
     * Returns the argument itself when it already is an EncodedTableSet, parses any other non-null
     * object as a sequence, and returns null for null.
     */
    public static EncodedTableSet from(final Object o) {
        if (o instanceof EncodedTableSet) {
            return (EncodedTableSet)o;
        }
        if (o != null) {
            return new EncodedTableSet(EncodedSequence.fromObject(o));
        }
        return null;
    }
    
    @Override
    public EncodedPrimitive toEncodedPrimitive() {
        final EncodedVector items = new EncodedVector();
        if (this.timeBase != null) {
            items.add(this.timeBase);
        }
        else {
            items.add(this.jpegFormat);
        }
        items.add(this.timeScale);
        final EncodedVector firstItems = new EncodedVector();
        for (int i = 0; i < this.firstTables.length; ++i) {
            firstItems.add(new DerOctets(this.firstTables[i]));
        }
        items.add(new DerSequence(firstItems));
        final EncodedVector secondItems = new EncodedVector();
        for (int j = 0; j < this.secondTables.length; ++j) {
            secondItems.add(new DerOctets(this.secondTables[j]));
        }
        items.add(new DerSequence(secondItems));
        final EncodedVector thirdItems = new EncodedVector();
        thirdItems.add(new DerOctets(this.thirdTable));
        items.add(new DerSequence(thirdItems));
        return new DerSequence(items);
    }
    
    public short[][] getSecondTables() {
        return TableConverter.byteMatrixToShorts(this.secondTables);
    }
    
    public short[] getThirdTable() {
        return TableConverter.byteArrayToShorts(this.thirdTable);
    }
    
    public int getTimeScale() {
        return this.timeScale.intValue();
    }
    
    public short[][] getFirstTables() {
        return TableConverter.byteMatrixToShorts(this.firstTables);
    }
}
