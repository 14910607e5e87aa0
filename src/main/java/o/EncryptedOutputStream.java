package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

/**
 * Writes every byte through the cipher before it reaches the wrapped stream. The cipher's last
 * block is only written by close(), so the data is incomplete until then.
 */
public class EncryptedOutputStream extends FilterOutputStream
{
    /**
     * byte for single-byte write
     */
    private final byte[] singleByte = new byte[1];

    /**
     * Cipher applied to all data written to this stream
     */
    private final Cipher cipher;

    /**
     * @param out
     *            Output stream receiving the cipher output
     * @param cipher
     *            Cipher applied to the data written to this stream
     */
    public EncryptedOutputStream(OutputStream out, Cipher cipher)
    {
        super(out);

        this.cipher = cipher;
    }

    @Override
    public void close() throws IOException
    {
        IOException failure = null;

        try
        {
            // doFinal emits whatever the cipher still buffers. Without this call, the trailing
            // partial block never reaches the wrapped stream.
            byte[] finalBlock = cipher.doFinal();
            if (finalBlock != null)
            {
                out.write(finalBlock);
            }
        }
        catch (GeneralSecurityException e)
        {
            failure = new InvalidCipherTextIOException("Error during cipher finalisation", e);
        }
        catch (Exception e)
        {
            failure = new IOException("Error closing stream: " + e);
        }
        
        // Always try to flush and close the underlying stream, keeping the first failure
        try
        {
        	// Flush and close run even after a finalisation failure, so the wrapped stream is
        	// still released. The first failure recorded is the one thrown.
        	flush();
        	out.close();
        }
        catch(IOException ioe)
        {
        	if(failure == null)
        	{
        		failure = ioe;
        	}
        }

        if(failure != null)
        {
        	throw failure;
        }
        
    }

    @Override 
    public void flush() throws IOException
    {
    	// Only the wrapped stream is flushed. Bytes still buffered inside the cipher stay pending
    	// until close().
    	out.flush();
    }
    
    @Override
    public void write(int b) throws IOException
    {
        // Reuses one array so single-byte writes allocate nothing. Only the low 8 bits of b are
        // kept.
        singleByte[0] = (byte) b;
        write(singleByte, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        // update may return null or nothing while the cipher waits for a full block. Those bytes
        // come out on a later write or at close().
        byte[] bytes = cipher.update(b, off, len);
        if (bytes != null)
        {
            out.write(bytes);
        }
    }
}
