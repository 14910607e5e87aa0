/*
 * Drops a configured number of frames from the start and end of an audio stream and counts the
 * frames dropped. The start trim eats incoming bytes until remainingSkip reaches zero. The end
 * trim keeps the newest trimEndFrames worth of bytes in trailingBuffer and releases older bytes as
 * newer ones arrive. setTrimFrames must come before configuration, because onFlush turns the frame
 * counts into byte counts only after onConfigure has flagged a new format.
 */
package app;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FrameTrimmingAudioProcessor extends BaseAudioProcessor {
    private boolean inputFormatChanged;
    private long bytesSkipped;
    private byte[] trailingBuffer = Util.EMPTY_BYTE_ARRAY;
    private int trimStartFrames;
    private int trimEndFrames;
    private int remainingSkip;
    private int pendingBytes;

    public void setTrimFrames(int trimStartFrames, int trimEndFrames) {
        this.trimStartFrames = trimStartFrames;
        this.trimEndFrames = trimEndFrames;
    }

    public void resetBytesSkipped() {
        bytesSkipped = 0;
    }
    public long getBytesSkipped() {

        return bytesSkipped;
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Only encoding 2 is accepted; any other input format is rejected.
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        inputFormatChanged = true;
        // Returning NOT_SET when both trims are zero marks the processor inactive, so the pipeline
        // bypasses it.
        return (trimStartFrames == 0 && trimEndFrames == 0) ? AudioProcessor.AudioFormat.NOT_SET
                : inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {

        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;

        if (remaining == 0) {

            return;
        }

        // Example: remainingSkip 10 and a 4-byte buffer skip all 4 bytes, leaving 6 to skip; a
        // later 20-byte buffer skips 6 and passes 14 on.
        int prefixBytesToTrim = Math.min(remaining, remainingSkip);
        // Despite its name, bytesSkipped counts frames, because each byte count is divided by
        // bytesPerFrame.
        bytesSkipped += prefixBytesToTrim / inputAudioFormat.bytesPerFrame;
        remainingSkip -= prefixBytesToTrim;
        ((Buffer) inputBuffer).position(position + prefixBytesToTrim);

        // Still inside the start trim, so this call produces no output.
        if (remainingSkip > 0) {
            return;
        }

        int remainingBytesToOutput = remaining - prefixBytesToTrim;
        // The count that can leave without cutting into the tail is held plus new bytes minus tail
        // capacity. Example: capacity 8, 8 held, 6 new gives 6. All 6 come from the held bytes,
        // the 2 left are moved to the front, and the 6 new bytes fill to 8. A negative count means
        // the tail is not full yet: nothing is output and every new byte is held.
        int remainingBytesToBuffer = pendingBytes + remainingBytesToOutput - trailingBuffer.length;
        ByteBuffer output = replaceOutputBuffer(remainingBytesToBuffer);
        // Output data from the start of the internal buffer.
        int pendingBytesToOutput = Util.constrainValue(remainingBytesToBuffer, 0, pendingBytes);
        output.put(trailingBuffer, 0, pendingBytesToOutput);
        // Output data read from the input buffer.
        int inputBytesToOutput = Util.constrainValue(remainingBytesToBuffer - pendingBytesToOutput, 0, remainingBytesToOutput);
        ((Buffer) inputBuffer).limit(inputBuffer.position() + inputBytesToOutput);
        output.put(inputBuffer);
        ((Buffer) inputBuffer).limit(limit);
        // Compact the remaining (and unread) data in the internal buffer and add data read from the
        // input buffer.
        int pendingBytesRemaining = remainingBytesToOutput - inputBytesToOutput;
        pendingBytes -= pendingBytesToOutput;
        System.arraycopy(trailingBuffer, pendingBytesToOutput, trailingBuffer, 0, pendingBytes);
        inputBuffer.get(trailingBuffer, pendingBytes, pendingBytesRemaining);
        pendingBytes += pendingBytesRemaining;

        ((Buffer) output).flip();
    }

    @Override
    public ByteBuffer getOutput() {
        // Once the base processor has ended, any bytes still held leave as one last buffer.
        if (super.isEnded() && pendingBytes > 0)  {
            ByteBuffer output = replaceOutputBuffer(pendingBytes);
            output.put(trailingBuffer, 0, pendingBytes);
            pendingBytes = 0;
            ((Buffer) output).flip();
        }
        return super.getOutput();
    }

    @Override
    public boolean isEnded() {
        // Reports ended only after that last buffer has drained the held bytes.
        return super.isEnded() && pendingBytes == 0;
    }

    @Override
    protected void onQueueEndOfStream() {
        // Bytes still held back at the end of the stream are dropped and counted as skipped.
        if (inputFormatChanged) {
            // Runs only while inputFormatChanged is still set, that is, before onFlush has applied
            // the new format.
            if (pendingBytes > 0) {
                bytesSkipped+= pendingBytes / inputAudioFormat.bytesPerFrame;
            }
            pendingBytes = 0;
        }
    }

    @Override
    protected void onFlush() {
        if (inputFormatChanged) {
            inputFormatChanged = false;
            // Sizes both trims from the current frame size; for example, 100 frames at 4 bytes per
            // frame gives a 400-byte tail buffer.
            trailingBuffer = new byte[trimEndFrames * inputAudioFormat.bytesPerFrame];
            remainingSkip = trimStartFrames * inputAudioFormat.bytesPerFrame;
        }
        // Bytes held across a flush are discarded and not counted as skipped.
        pendingBytes = 0;
    }

    @Override
    protected void onReset() {
        // Frees the tail buffer; it is reallocated only at a flush that follows a new
        // configuration.
        trailingBuffer = Util.EMPTY_BYTE_ARRAY;
    }
}
