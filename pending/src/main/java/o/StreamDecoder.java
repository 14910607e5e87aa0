/*
 * Probes and reads a raw stream of framed data. sniff skips leading ID3 tags and accepts the input
 * once four frame headers are found back to back within 8192 bytes of the tag end. init exposes
 * one track with no seeking. read copies raw chunks into that track's reader and flags a packet
 * start once after construction or seek.
 */
package o;

import java.io.IOException;

public final class StreamDecoder implements DecodeStage {

    private final OutputWindow reader = new OutputWindow();
    private final ByteWindow sampleData = new ByteWindow(2786);

    static {
        new StreamDecoderFactory();
    }

    static DecodeStage[] createDecoders() {
        return new DecodeStage[]{new StreamDecoder()};
    }

    @Override
    public boolean sniff(BitSource input) throws IOException {
        ByteWindow scratch = new ByteWindow(10);
        int startPosition = 0;
        // Skips any ID3 tags in front of the first frame.
        while (true) {
            input.peekFully(scratch.data(), 0, 10);
            scratch.setPosition(0);
            // The first three bytes are compared with the tag marker; the tag size is a synch-safe
            // integer after three more bytes, and the whole tag plus its 10-byte header is
            // skipped, so a 1000-byte tag moves the start by 1010.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int tagLength = scratch.readSynchSafeInt();
            startPosition += tagLength + 10;
            input.advancePeekPosition(tagLength);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);
        int headerPosition = startPosition;
        int validFrames = 0;
        while (true) {
            input.peekFully(scratch.data(), 0, 6);
            scratch.setPosition(0);
            // On a mismatch the run of consecutive frames restarts, and the scan moves one byte
            // past the last candidate position.
            if (scratch.readUnsignedShort() != 2935) {
                validFrames = 0;
                input.resetPeekPosition();
                headerPosition++;
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                input.advancePeekPosition(headerPosition);
            } else {
                validFrames++;
                if (validFrames >= 4) {
                    return true;
                }
                int frameSize = SyncFrameParser.frameSize(scratch.data());
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes were already peeked, so a 100-byte frame advances 94 more to
                // land on the next header.
                input.advancePeekPosition(frameSize - 6);
            }
        }
    }

    @Override
    public void init(OutputSink output) {
        this.reader.createTracks(output, new TrackIds.Generator(0, 1));
        output.endTracks();
        output.setSeekInfo(new SeekInfo.Unseekable(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        this.started = false;
        this.reader.reset();
    }

    private boolean started;

    @Override
    public int read(BitSource input, SeekPosition seekPosition) throws IOException {
        int bytesRead = input.read(this.sampleData.data(), 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }
        this.sampleData.setPosition(0);
        this.sampleData.setLimit(bytesRead);
        if (!this.started) {
            this.reader.packetStarted(0L, 4);
            this.started = true;
        }
        this.reader.consume(this.sampleData);
        return 0;
    }

    @Override
    public void release() {
    }
}
