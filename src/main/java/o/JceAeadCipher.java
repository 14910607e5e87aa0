/*
 * Adapts a JCA Cipher, created through JcaJceHelper from a transformation string, to the
 * AeadCipherEngine contract. A caller builds it, calls setKey with exactly the configured key
 * length, then calls init with a nonce, a tag length and AAD before getOutputSize and doFinal.
 * init chooses between two setups. One encodes GCMParameters into AlgorithmParameters and passes
 * the AAD through updateAAD; the other passes everything in one AEADParameterSpec. The class-level
 * reflection probe and the mode probe decide which one is used. Checked crypto failures come out
 * as IllegalStateException.
 */
package o;

import java.io.IOException;
import java.security.AccessController;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.PrivilegedAction;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.cms.GCMParameters;
import org.bouncycastle.jcajce.spec.AEADParameterSpec;
import org.bouncycastle.jcajce.util.JcaJceHelper;

public class JceAeadCipher implements
        AeadCipherEngine
{
    private final Cipher cipher;
    private final String algorithm;
    private final int keyLength;
    /**
     * Holds "CCM" or "GCM", or null when the provider cannot create parameters for that mode.
     */
    private final String mode;
    private SecretKey key;
    private final int cipherMode;
    private final JcaJceHelper provider;

    public JceAeadCipher(
            JcaJceHelper provider, String wrappedPadded, String algorithm, int keyLength, boolean encrypt
    ) throws GeneralSecurityException
    {
        this.provider = provider;
        this.cipher = provider.createCipher(wrappedPadded);
        this.algorithm = algorithm;
        this.keyLength = keyLength;
        this.cipherMode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
        this.mode = selectMode(
                provider, wrappedPadded
        );
    }

    private static String selectMode(JcaJceHelper provider, String wrappedPadded)
    {
        String mode = null;
        try
        {
            // For example, "AES/CCM/NoPadding" yields "CCM", while "AES/GCM/NoPadding" or any
            // string without "CCM" yields "GCM".
            mode = wrappedPadded.contains(
                    "CCM"
            ) ? "CCM" : "GCM";
            // The result is discarded; the call only probes the provider, and any exception leaves
            // mode null so init takes the AEADParameterSpec path.
            provider.createAlgorithmParameters(mode);
        }
        catch(Exception e)
        {
            mode = null;
        }

        return mode;
    }

    /**
     * Computed once when the class loads and shared by all instances.
     */
    private static final boolean aadSupported = checkAadSupport();

    /**
     * Checks whether an implementation of javax.crypto.Cipher implements <code>updateAAD</code> method.
     *
     * @return {@code true} if javax.crypto.Cipher.updateAAD(byte[]) was successfully found; {@code false} if it was not
     *         found (no strict check is performed to see whether the signatures match).
     */
    private static boolean checkAadSupport() {
        return AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
            @Override
            public Boolean run() {
                try {
                    // getMethod throws NoSuchMethodException rather than returning null, so a
                    // missing method ends in the catch and yields FALSE.
                    return Cipher.class.getMethod("updateAAD", new Class[] { byte[].class }) != null;
                } catch (Exception e) {
                    // It is OK. This implementation just does NOT provide updateAAD!
                }
                return Boolean.FALSE;
            }
        });
    }

    @Override
    public int getOutputSize(int inputLength)
    {
        // The result depends on the mode, direction and tag length, so it is meaningful only after
        // init.
        return cipher.getOutputSize(
                inputLength
        );
    }

    @Override
    public int doFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) throws IOException
    {
        try
        {
            // A failed tag check during decryption arrives here as a GeneralSecurityException and
            // is rethrown as an IllegalStateException.
            return cipher.doFinal(
                    input,
                    inputOffset,
                    inputLength,
                    output,
                    outputOffset
            );
        }
        catch(GeneralSecurityException e)
        {
            // This also catches ShortBufferException when the output array is too small from
            // outputOffset onward; the cause keeps the detail, since the message is empty.
            throw new IllegalStateException(
                    "",
                    e
            );
        }
    }

    @Override
    public void setKey(byte[] key, int keyOffset, int keyLength)
    {
        // The length must equal the byte count given at construction. For example, a cipher built
        // for 16 rejects a 32-byte key with an IllegalStateException that has no message.
        if(this.keyLength != keyLength)
        {
            throw new IllegalStateException();
        } else
        {
            //setup key
            this.key = new SecretKeySpec(
                    key,
                    keyOffset,
                    keyLength,
                    algorithm
            );
        }

    }

    @Override
    public void init(byte[] nonce, int tagLength, byte[] aad)
    {
        try
        {
            if(aadSupported && mode != null)
            {
                AlgorithmParameters algorithmParameters = provider.createAlgorithmParameters(
                        mode
                );
                // tagLength goes in as a byte count here. AEADParameterSpec below takes bits,
                // hence the multiplication: a 16-byte tag becomes 128.
                algorithmParameters.init(
                        new GCMParameters(
                                nonce,
                                tagLength
                        ).getEncoded()
                );
                cipher.init(
                        cipherMode,
                        key,
                        algorithmParameters,
                        null
                );

                // AAD can only be supplied once the cipher is initialised, and an empty or null
                // array is skipped.
                if(aad != null && aad.length > 0)
                {
                    cipher.updateAAD(
                            aad
                    );
                }
            } else
            {
                cipher.init(
                        cipherMode,
                        key,
                        new AEADParameterSpec(
                                nonce,
                                tagLength * 8,
                                aad
                        ),
                        null
                );
            }
        }
        catch(Exception e)
        {
            // Keeps the original message and cause, so a bad key, nonce or parameter surfaces with
            // its provider detail.
            throw new IllegalStateException(
                    e.getMessage(),
                    e
            );
        }
    }
}
