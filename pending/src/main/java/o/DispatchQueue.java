/*
 * Reads and writes a two-part encoding: one byte that must be 3, then a 16-bit code that is
 * wrapped in a LifecycleDestroyedException. Bad input is rejected with TlsFatalAlert, and the
 * alert number depends on the check that failed. parse checks the leading byte first, then asks
 * assumeMaterial whether the code is supported, then checks the context's accepted list. write and
 * writeCode go the other way and validate the code before writing anything. isValidStatus and
 * toBit classify codes by category, and validate checks the first byte of an encoded array
 * according to its type.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.tls.TlsFatalAlert;

public class DispatchQueue
{
    /**
     * Passes the wrapped code to writeCode, so the same validation and layout apply.
     */
    public static void write(LifecycleDestroyedException config, OutputStream output) throws IOException
    {
        writeCode(config.getCode(), output);
    }

    /**
     * Returns true only when Lifecycle$State.getCategory yields 16 through 20 or 24. For example,
     * category 21 falls to default and gives false.
     */
    public static boolean isValidStatus(int code)
    {
        switch (Lifecycle$State.getCategory(code))
        {
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 24:
            return true;
        default:
            return false;
        }
    }

    public static LifecycleDestroyedException createFromCode(int code) throws IOException
    {
        // A code whose size is reported as zero or negative is never wrapped; it raises alert 80
        // instead.
        if (assumeMaterial.getSize(code) < 1)
            throw new TlsFatalAlert((short) 80);

        return new LifecycleDestroyedException(code);
    }

    public static LifecycleDestroyedException parse(ProtocolContext context,
            InputStream input) throws IOException {
        int status = Lifecycle$State.readUint8(input);
        // The leading byte must be exactly 3. Any other value stops parsing with alert 40 before
        // the 16-bit code is read.
        if (status != 3) {
            throw new TlsFatalAlert((short) 40);
        }

        status = Lifecycle$State.readUint16(input);
        if (!assumeMaterial.isSupported(status))
            throw new TlsFatalAlert((short) 47);

        // A null accepted list means no extra restriction. Only a non-null list can reject a code
        // that assumeMaterial already supports, and that rejection uses alert 47.
        int[] accepted = context.getParameters().getAcceptedValues();
        if (accepted != null && !activityStarted.contains(accepted, status))
            throw new TlsFatalAlert((short) 47);

        return new LifecycleDestroyedException(status);
    }

    public static int toBit(int value)
    {
        // Gives 1 for a valid status and 0 otherwise.
        return isValidStatus(value) ? 1 : 0;
    }

    public static void validate(int type, byte[] encoded) throws IOException
    {
        // The null-or-empty check comes before encoded[0] is read, so an empty array raises alert
        // 47 rather than an index error.
        if (Lifecycle$State.isNullOrEmpty(encoded))
            throw new TlsFatalAlert((short) 47);

        // Types 29 and 30 accept any leading byte; all others must start with 4.
        if (type != 29 && type != 30)
        {
            if (encoded[0] != 4)
                throw new TlsFatalAlert((short) 47);
        }
    }

    public static void writeCode(int status, OutputStream output) throws IOException
    {
        // The code is validated before any byte is written, so a rejected code leaves the stream
        // untouched.
        if (!assumeMaterial.isValid(status))
            throw new TlsFatalAlert((short) 80);

        Lifecycle$State.writeUint8((short) 3, output);
        Lifecycle$State.checkUint16(status);
        Lifecycle$State.writeUint16(status, output);
    }
}
