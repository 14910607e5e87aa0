/*
 * Holds an ASN.1 sequence as its encoded content bytes and decodes them into elements only when an
 * operation needs the elements. Each method that reads elements calls parseEncoded first. encode,
 * encodedLength and getObjects use the raw bytes while they remain, so these never force a parse.
 * After the first parse the bytes are dropped and every call falls through to Asn1Sequence.
 * Malformed content is therefore reported at the first element access, not by the constructor.
 */
package app;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

import org.bouncycastle.asn1.ASN1ParsingException;

class LazyEncodedObject
    extends Asn1Sequence
{
    /**
     * Content bytes of the sequence; null means they have already been parsed into elements.
     */
    private byte[] encoded;

    LazyEncodedObject(byte[] encoded)
        throws IOException
    {
        // A null here is rejected because null is the field's "already parsed" marker.
        if (encoded == null)
        {
            throw new NullPointerException("'encoded' cannot be null");
        }

        this.encoded = encoded;
    }

    private byte[] getEncodedBytes()
    {
        synchronized (this)
        {
            return encoded;
        }
    }

    // Decodes the stored bytes on first use and then drops them.
    private void parseEncoded()
    {
        synchronized (this)
        {
            // Once encoded is null this is a no-op, so the bytes are decoded at most once.
            if (encoded != null)
            {
                Asn1InputStream input = new Asn1InputStream(encoded, true);

                try
                {
                    ElementVector vector = input.readElements();

                    input.close();

                    // Elements are set before the bytes are cleared under the same lock, so any
                    // caller sees either the bytes or the elements.
                    elements = vector.toElementArray();
                    encoded = null;
                }
                catch (IOException e)
                {
                    // Wrapped as an unchecked exception because callers such as size and iterator
                    // cannot throw IOException.
                    throw new ASN1ParsingException("malformed ASN.1: " + e, e);
                }
            }
        }
    }

    Asn1Value toCanonicalValue()
    {
        parseEncoded();

        return super.toCanonicalValue();
    }

    public Enumeration getObjects()
    {
        byte[] bytes = getEncodedBytes();
        if (bytes != null)
        {
            // Enumerates directly over the bytes without filling elements, so the object stays
            // unparsed.
            return new EncodedElementEnumeration(bytes);
        }
        else
        {
            return super.getObjects();
        }
    }

    BitStringValue toBitString()
    {
        // These conversions go through toDecodedValue, which parses the bytes first.
        return ((Asn1Sequence)toDecodedValue()).toBitString();
    }

    ExternalValue toExternal()
    {
        return ((Asn1Sequence)toDecodedValue()).toExternal();
    }

    Asn1Element[] toArray()
    {
        parseEncoded();

        return super.toArray();
    }

    void encode(Asn1Output output, boolean withTag)
        throws IOException
    {
        byte[] bytes = getEncodedBytes();
        if (bytes != null)
        {
            // Writes the stored bytes back under tag 48 without re-encoding any element.
            output.writeEncoded(withTag, 48, bytes);
        }
        else
        {
            super.toDecodedValue().encode(output, withTag);
        }
    }

    public int size()
    {
        parseEncoded();

        return super.size();
    }

    OctetStringValue toOctetString()
    {
        return ((Asn1Sequence)toDecodedValue()).toOctetString();
    }

    SetValue toSet()
    {
        return ((Asn1Sequence)toDecodedValue()).toSet();
    }

    public int hashCode()
    {
        parseEncoded();

        return super.hashCode();
    }

    public Iterator<Asn1Element> iterator()
    {
        parseEncoded();

        return super.iterator();
    }

    int encodedLength(boolean withTag)
        throws IOException
    {
        byte[] bytes = getEncodedBytes();
        if (bytes != null)
        {
            // The length comes from the byte count alone, so no parse is needed.
            return Asn1Output.getLengthOfEncoding(withTag, bytes.length);
        }
        else
        {
            return super.toDecodedValue().encodedLength(withTag);
        }
    }

    Asn1Value toDecodedValue()
    {
        parseEncoded();

        return super.toDecodedValue();
    }

    public Asn1Element getElementAt(int index)
    {
        parseEncoded();

        return super.getElementAt(index);
    }
}
