/*
 * Text that gives its string value and its unquoted char and UTF-8 byte forms for writing into
 * buffers.
 */
package o;

public interface SerializableText
{
    public abstract String getValue();

    public abstract int appendUnquoted(char chars[], int offset);
    public abstract byte[] asUnquotedUTF8();
    public abstract int appendUnquotedUTF8(byte bytes[], int offset);
}
