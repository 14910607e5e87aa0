/*
 * Holds a format identifier, a count and two byte arrays given at construction and exposes them
 * through getters. There are no setters, and the getters return the stored array references
 * themselves, so caller changes to those arrays are shared.
 */
package app;

public class IdentifiedKeyMaterial implements KeyMaterial
{
    private EncodedIdentifier format;
    private int count;
    private byte[] firstBytes;
    private byte[] secondBytes;
    
    public IdentifiedKeyMaterial(final EncodedIdentifier format, final int count, final byte[] firstBytes, final byte[] secondBytes) {
        this.format = format;
        this.count = count;
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }
    
    public EncodedIdentifier getFormat() {
        return this.format;
    }
    
    public byte[] getSecondBytes() {
        return this.secondBytes;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public byte[] getFirstBytes() {
        return this.firstBytes;
    }
}
