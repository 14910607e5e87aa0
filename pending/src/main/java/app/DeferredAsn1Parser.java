/*
 * Holds an Asn1StreamReader and reads its elements only when a value is asked for, never at
 * construction. loadValue passes the reader to parse, and toAsn1Value calls loadValue and turns
 * any IOException or IllegalArgumentException into an unchecked ASN1ParsingException.
 */
package app;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Exception;
import org.bouncycastle.asn1.ASN1ParsingException;

public class DeferredAsn1Parser implements Asn1Convertible
{
    private Asn1StreamReader attributes;

    public DeferredAsn1Parser(
            Asn1StreamReader attributes)
    {
        this.attributes   = attributes;
    }

    static Asn1ParsedValue parse(
            Asn1StreamReader attributes)
            throws IOException
    {
        try {
            // Nothing is cached, so each call reads the reader again. An IllegalArgumentException
            // from readElements is rethrown as BouncyCastle's ASN1Exception, which is an
            // IOException, so callers see it as a checked read failure.
            return new Asn1ParsedValue(attributes.readElements());
        } catch (IllegalArgumentException e) {
            throw new ASN1Exception(e.getMessage(), e);
        }
    }

    @Override
    public Asn1Value toAsn1Value()
    {
        try
        {
            return loadValue();
        }
        catch (IOException ex)
        {
            throw new ASN1ParsingException("unable to get DER object", ex);
        }
        catch (IllegalArgumentException ex)
        {
            throw new ASN1ParsingException("unable to get DER object", ex);
        }
    }

    @Override
    public Asn1Value loadValue() throws IOException
    {
        return parse(attributes);
    }
}
