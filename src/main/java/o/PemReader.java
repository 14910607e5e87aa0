/*
 * Reads PEM text. readPemObject scans forward to a BEGIN line and takes the type from it.
 * readSection then gathers header lines and body lines up to the matching END line and decodes the
 * body as Base64 into a PemObject. Both consume lines from the same buffered reader, so repeated
 * calls return successive objects.
 */
package o;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.io.pem.PemHeader;
import org.bouncycastle.util.io.pem.PemObject;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

public class PemReader extends BufferedReader
{ 

    public PemReader(Reader reader)
    {
        super(reader);
  
    }

    private PemObject readSection(String s)
        throws IOException
    {
        String s2;
        StringBuffer stringbuffer;
        ArrayList arraylist;
        String s1 = (new StringBuilder("-----END ")).append(s).toString();
        stringbuffer = new StringBuffer();
        arraylist = new ArrayList();
        do
        {
            s2 = readLine();
            if(s2 == null)
            {
                break;
            }
            int i = s2.indexOf(':');
            if(i >= 0)
            {
                // Any line with a colon is taken as a header, even after body lines have started;
                // only the value is trimmed.
                arraylist.add(new PemHeader(s2.substring(0, i), s2.substring(i + 1).trim()));
                continue;
            }
            if(s2.indexOf(s1) != -1)
            {
                break;
            }
            stringbuffer.append(s2.trim());
        } while(true);
        // Reaching end of input without the END line throws rather than returning a partial
        // object.
        if(s2 == null)
        {
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append(s1);
            stringbuilder.append(" not found");
            throw new IOException(stringbuilder.toString());
        }
        return(new PemObject(s, arraylist, Base64.decode(stringbuffer.toString())));
    }


    public PemObject readPemObject()
        throws IOException
    {
        String s;
        do
        {
            s = readLine();
            if(s == null || s.startsWith("-----BEGIN "))
            {
                break;
            }
        } while(true);
        if(s != null)
        {
            // Drops the 11-character "-----BEGIN " prefix. For "-----BEGIN CERTIFICATE-----" this
            // leaves "CERTIFICATE-----"; the first dash is at 11 and 16 - 11 == 5, so the type is
            // CERTIFICATE.
            String s1 = s.substring(11);
            int i = s1.indexOf('-');
            if(i > 0 && s1.endsWith("-----") && s1.length() - i == 5)
            {
                return readSection(s1.substring(0, i));
            }
        }
        // Returns null at end of input or when the BEGIN line is malformed; the scanned lines are
        // consumed either way.
        return null;
    }

}
