/*
 * Holds a byte-order value paired with a data value, built from a byte array or from a two-field
 * descriptor, and turns them back into a two-element output in the same order.
 */
package o;

public class ExifTagData extends ExifSource
{
    private final ByteOrderValue byteOrder;
    private final TagValue tagValue;
    
    public ExifTagData(final ByteOrderValue byteOrder, final byte[] array) {
        this.byteOrder = byteOrder;
        this.tagValue = new DataHolder(ByteArrays.wrap(array));
    }
    
    private ExifTagData(final FieldDescriptor fieldDescriptor) {
        this.byteOrder = ByteOrderValue.of(fieldDescriptor.get(0));
        this.tagValue = TagValue.of((Object) fieldDescriptor.get(1));
    }
    
    /**
     * Returns the same instance when given one. Any other non-null object is read as a descriptor,
     * with the byte order at index 0 and the value at index 1. Null gives null.
     */
    public static ExifTagData from(final Object o) {
        if (o instanceof ExifTagData) {
            return (ExifTagData)o;
        }
        if (o != null) {
            return new ExifTagData(FieldDescriptor.of(o));
        }
        return null;
    }
    
    public byte[] toBytes() {
        return ByteArrays.wrap(this.tagValue.getData());
    }
    
    @Override
    public ExifOutput createOutput() {
        // Byte order goes first and the value second, matching the indices read by the descriptor
        // constructor.
        final ElementVector exifAttributes = new ElementVector(2);
        exifAttributes.add(this.byteOrder);
        exifAttributes.add(this.tagValue);
        return new ExifMetadata(exifAttributes);
    }
    
    public ByteOrderValue getByteOrder() {
        return this.byteOrder;
    }
}
