package o;

import android.media.MediaCodec;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

/**
 * Holds per-sample encryption parameters and mirrors them into a single reused
 * MediaCodec.CryptoInfo, returned by getCryptoInfo.
 */
public final class CryptoSampleInfo {

    /**
     * The Initialization Vector data for the encrypted sample.
     */
    public byte[] iv;

    /**
     * The number of subsamples in the encrypted sample.
     */
    public int numSubSamples;

    /**
     * The number of leading unencrypted bytes in each subsample.
     */
    public int[] numBytesOfClearData;

    /**
     * The number of trailing encrypted bytes in each subsample.
     */
    public int[] numBytesOfEncryptedData;

    /**
     * The key id.
     */
    public byte[] key;

    /**
     * The type of encryption that has been applied.
     */
    public int mode;

    private final MediaCodec.CryptoInfo cryptoInfo;
    private final PatternHolderV24 patternHolder;

    /**
     * Number of blocks to be encrypted in a sequence of encrypt and skip blocks.
     */
    public int blocksToEncrypt;

    /**
     * Number of blocks to be skipped (left clear) in a sequence of encrypt and skip
     * blocks.
     */
    public int blocksToSkip;

    public CryptoSampleInfo() {
        cryptoInfo = new MediaCodec.CryptoInfo();
        // MediaCodec.CryptoInfo.Pattern exists only from API 24. Below that the holder is null and
        // set() skips the pattern.
        patternHolder = Util.SDK_INT >= 24 ? new PatternHolderV24(cryptoInfo) : null;
    }

    /**
     * Sets all fields and copies them to the framework {@link MediaCodec.CryptoInfo}.
     * The encryption pattern is only applied on API 24 and above.
     */
    public void set(
            int numSubSamples,
            int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData,
            byte[] key,
            byte[] iv,
            int mode,
            int blocksToEncrypt,
            int blocksToSkip) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.blocksToEncrypt = blocksToEncrypt;
        this.blocksToSkip = blocksToSkip;
        // The arrays are assigned by reference, so this object and cryptoInfo share them. Later
        // changes to an array show in both.
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (Util.SDK_INT >= 24) {
            Assertions.checkNotNull(patternHolder).setPattern(blocksToEncrypt,
                    blocksToSkip);
        }
    }

    /**
     * Returns the equivalent {@link MediaCodec.CryptoInfo}.
     */
    public MediaCodec.CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    /**
     * Increases {@link #numBytesOfClearData} for clear byte increment.
     */
    public void increaseClearData(int clearBytesIncrement) {
        // A zero increment returns early, so no array is allocated.
        if (clearBytesIncrement == 0) {
            return;
        }
        // With no clear-data array yet, a one-element array is created and attached to cryptoInfo
        // as well, so both keep the same array.
        if (numBytesOfClearData == null) {
            numBytesOfClearData = new int[1];
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        // Only the first subsample grows. Starting from null, increaseClearData(5) twice leaves
        // {10}.
        numBytesOfClearData[0] += clearBytesIncrement;
    }

    /**
     * Keeps one Pattern object per CryptoInfo and reuses it on every set call instead of
     * allocating one per sample.
     */
    static final class PatternHolderV24 {

        private final MediaCodec.CryptoInfo cryptoInfo;
        private final MediaCodec.CryptoInfo.Pattern pattern;

        private PatternHolderV24(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        private void setPattern(int blocksToEncrypt, int blocksToSkip) {
            pattern.set(blocksToEncrypt, blocksToSkip);
            // The pattern is attached again after each update so cryptoInfo carries the new block
            // counts.
            cryptoInfo.setPattern(pattern);
        }

    }
}
