/*
 * Estimates the duration of an MPEG transport stream from two clock references: one found near the
 * end of the input and one near the start, subtracted after timestamp adjustment. read is called
 * repeatedly and advances through stages tracked by hasTrailingSample and hasSyncSample. Each
 * stage either requests a seek by setting seekTarget and returning 1, or peeks one chunk and
 * returns 0. A missing reference or a non-positive pid finishes through handleEndOfStream, after
 * which isEndOfStream is true and getDurationUs holds the result or the unset sentinel.
 */
package o;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

final class SyncFrameSeeker {
    private final ParsableByteArray buffer;
    private final int chunkSize;
    private long durationUs;
    private long endTimeUs;
    private boolean endOfStream;
    private boolean hasSyncSample;
    private boolean hasTrailingSample;
    private long lastSyncTime;
    private final TimestampAdjuster timestampAdjuster;

    SyncFrameSeeker(int chunkSize) {
        this.chunkSize = chunkSize;
        this.timestampAdjuster = new TimestampAdjuster(0);
        // -9223372036854775807L serves as the no-value sentinel throughout; the find methods
        // return it when no packet yields a clock reference.
        this.lastSyncTime = -9223372036854775807L;
        this.endTimeUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.buffer = new ParsableByteArray();
    }

    public boolean isEndOfStream() {
        return this.endOfStream;
    }

    public int read(ExtractorInput input, PositionHolder seekTarget, int pid) throws IOException {
        // A non-positive pid skips scanning entirely and finishes with the duration still unset.
        if (pid <= 0) {
            return handleEndOfStream(input);
        }
        // The tail is scanned first, so endTimeUs is known before the head is read; if it stays
        // unset, the head is never scanned.
        if (!this.hasTrailingSample) {
            return readNonSync(input, seekTarget, pid);
        }
        if (this.endTimeUs == -9223372036854775807L) {
            return handleEndOfStream(input);
        }
        if (!this.hasSyncSample) {
            return readSyncSample(input, seekTarget, pid);
        }
        if (this.lastSyncTime == -9223372036854775807L) {
            return handleEndOfStream(input);
        }
        // Both references pass through the same adjuster so that the difference is taken in one
        // time base.
        long startUs = this.timestampAdjuster.adjustTsTimestamp(this.lastSyncTime);
        this.durationUs = this.timestampAdjuster.adjustTsTimestamp(this.endTimeUs) - startUs;
        // A negative difference, meaning the end reference is earlier than the start one, is
        // logged and the duration reset to the sentinel.
        if (this.durationUs < 0) {
            MediaLog.warn();
            this.durationUs = -9223372036854775807L;
        }
        return handleEndOfStream(input);
    }

    public long getDurationUs() {
        return this.durationUs;
    }

    public TimestampAdjuster getTimestampAdjuster() {
        return this.timestampAdjuster;
    }

    private int handleEndOfStream(ExtractorInput input) {
        this.buffer.reset(Util.EMPTY_BYTE_ARRAY);
        this.endOfStream = true;
        // Returning 0 after this tells the caller no seek is needed; the buffer is emptied and the
        // peek position reset.
        input.resetPeekPosition();
        return 0;
    }

    private int readSyncSample(ExtractorInput input, PositionHolder seekTarget, int pid) throws IOException {
        // Reads at most chunkSize bytes, or fewer when the input is shorter.
        int min = (int) Math.min(this.chunkSize, input.getLength());
        long j = 0;
        // The head chunk must start at position 0; otherwise seekTarget is set and 1 asks the
        // caller to seek and call again.
        if (input.getPosition() != j) {
            seekTarget.position = j;
            return 1;
        }
        this.buffer.reset(min);
        input.resetPeekPosition();
        input.peekFully(this.buffer.getData(), 0, min);
        this.lastSyncTime = findSyncTime(this.buffer, pid);
        this.hasSyncSample = true;
        return 0;
    }

    private static long findSyncTime(ParsableByteArray packetBuffer, int pid) {
        int position = packetBuffer.getPosition();
        int limit = packetBuffer.limit();
        while (position < limit) {
            // 71 (0x47) is the sync byte that starts a packet
            if (packetBuffer.getData()[position] == (byte) 71) {
                // The scan moves forward one byte at a time, so the earliest packet at a sync byte
                // that yields a reference for pid is taken.
                long pcr = TsUtil.readPcrFromPacket(packetBuffer, position, pid);
                if (pcr != -9223372036854775807L) {
                    return pcr;
                }
            }
            position++;
        }
        return -9223372036854775807L;
    }

    private int readNonSync(ExtractorInput input, PositionHolder seekTarget, int pid) throws IOException {
        long length = input.getLength();
        int min = (int) Math.min(this.chunkSize, length);
        // The tail chunk starts chunkSize bytes before the end: a length of 1000000 with chunkSize
        // 112800 gives j = 887200.
        long j = length - ((long) min);
        if (input.getPosition() != j) {
            seekTarget.position = j;
            return 1;
        }
        this.buffer.reset(min);
        input.resetPeekPosition();
        input.peekFully(this.buffer.getData(), 0, min);
        this.endTimeUs = findLastSyncTime(this.buffer, pid);
        this.hasTrailingSample = true;
        return 0;
    }

    private static long findLastSyncTime(ParsableByteArray packetBuffer, int pid) {
        int position = packetBuffer.getPosition();
        int limit = packetBuffer.limit();
        // Walks backwards from the last full 188-byte packet
        for (int searchPosition = limit - 188; searchPosition >= position; searchPosition--) {
            // The buffer bounds are passed so the candidate start can be confirmed within them;
            // walking backwards, the first match is the latest clock reference in the chunk.
            if (TsUtil.isStartOfTsPacket(packetBuffer.getData(), position, limit, searchPosition)) {
                long pcr = TsUtil.readPcrFromPacket(packetBuffer, searchPosition, pid);
                if (pcr != -9223372036854775807L) {
                    return pcr;
                }
            }
        }
        return -9223372036854775807L;
    }
}
