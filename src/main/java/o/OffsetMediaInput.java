package o;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;

/**
 * The input of a file's embedded stream (a motion photo's video) for the stream's own extractor: its positions and
 * length count from the stream's start, startOffset bytes into the file.
 */
final class OffsetMediaInput extends ForwardingExtractorInput {
    private final long startOffset;

    OffsetMediaInput(ExtractorInput input, long startOffset) {
        super(input);
        this.startOffset = startOffset;
    }

    @Override
    public long getPosition() {
        return super.getPosition() - startOffset;
    }

    @Override
    public long getPeekPosition() {
        return super.getPeekPosition() - startOffset;
    }

    @Override
    public long getLength() {
        long length = super.getLength();
        return length == C.LENGTH_UNSET ? length : length - startOffset;
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        super.setRetryPosition(position + startOffset, e);
    }
}
