/*
 * Decodes subtitle samples from the player's source with a decoder made by the factory, and sends
 * the resulting cues to a TextOutput, either directly or through a Handler on the given looper.
 * Each render call first ends output past a set end position. It then pulls the next decoded
 * subtitle, steps through the current one's event times, and swaps in the next subtitle once its
 * time is reached. It publishes cues when anything changed, and finally feeds source samples to
 * the decoder. A stream change while a decoder exists drains the old decoder before replacing it,
 * tracked by decoderReplacementState.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

public final class SubtitleTextRenderer extends BaseRenderer implements Handler.Callback {
    private boolean outputEnded;
    private final TextOutput output;
    private final Handler outputHandler;
    private Format streamFormat;
    private final FormatHolder formatHolder = new FormatHolder();
    private SubtitleInputBuffer currentInputBuffer;
    private SubtitleDecoder decoder;
    private SubtitleOutputBuffer nextSubtitle;
    private SubtitleOutputBuffer subtitle;
    private int currentIndex;
    private final SubtitleDecoderFactory decoderFactory;
    private long streamEndPositionUs;
    // 0: keep the decoder, 1: send end of stream to the old decoder, 2: wait for it to drain before replacing it
    private int decoderReplacementState;
    private boolean waitingForKeyFrame;
    private boolean inputEnded;

    public SubtitleTextRenderer(TextOutput listener, Looper looper) {
        this(listener, looper, SubtitleDecoderFactory.DEFAULT);
    }

    public SubtitleTextRenderer(TextOutput listener, Looper looper, SubtitleDecoderFactory factory) {
        super(3);
        this.output = Assertions.checkNotNull(listener);
        // A null looper leaves the handler null, so updateOutput delivers cues synchronously on
        // the rendering thread.
        this.outputHandler = looper == null ? null : Util.createHandler(looper, this);
        this.decoderFactory = factory;
        // This sentinel means no end position; render ends early only when the field holds some
        // other value.
        this.streamEndPositionUs = -9223372036854775807L;
    }

    @Override
    public int supportsFormat(Format format) {
        if (this.decoderFactory.supportsFormat(format)) {
            // Formats the factory can decode get one of two capability levels, chosen by whether
            // cryptoType is zero; undecodable text MIME types and all other formats get two lower
            // levels.
            return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
        } else {
            return MimeTypes.isText(format.sampleMimeType) ? RendererCapabilities.create(1) : RendererCapabilities.create(0);
        }
    }

    public void setStreamEndPositionUs(long positionUs) {
        // This may only be called once the current stream is final; checkState throws
        // IllegalStateException otherwise.
        Assertions.checkState(this.isCurrentStreamFinal());
        this.streamEndPositionUs = positionUs;
    }

    @Override
    protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
        // Only the first format is used when creating decoders.
        this.streamFormat = formats[0];
        if (this.decoder != null) {
            // An existing decoder is not swapped here; render first sends it end of stream and
            // waits for it to drain.
            this.decoderReplacementState = 1;
        } else {
            this.initDecoder();
        }

    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) {
        this.clearOutput();
        this.inputEnded = false;
        this.outputEnded = false;
        this.streamEndPositionUs = -9223372036854775807L;
        // A pending replacement is done at once instead of draining; otherwise buffers are dropped
        // and the existing decoder is flushed, which throws if there is no decoder.
        if (this.decoderReplacementState != 0) {
            this.replaceDecoder();
        } else {
            this.releaseBuffers();
            Assertions.checkNotNull(this.decoder).flush();
        }

    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        if (this.isCurrentStreamFinal()) {
            long endPositionUs = this.streamEndPositionUs;
            // Reaching the end position drops all buffers and marks the renderer ended, so later
            // calls do nothing.
            if (endPositionUs != -9223372036854775807L && positionUs >= endPositionUs) {
                this.releaseBuffers();
                this.outputEnded = true;
            }
        }

        if (!this.outputEnded) {
            // At most one decoded output is held ahead, and the decoder is asked for one only when
            // that slot is empty, after being told the current position.
            if (this.nextSubtitle == null) {
                Assertions.checkNotNull(this.decoder).setPositionUs(positionUs);

                try {
                    this.nextSubtitle = Assertions.checkNotNull(this.decoder).dequeueOutputBuffer();
                } catch (SubtitleDecoderException e) {
                    this.onDecoderError(e);
                    // onDecoderError has already replaced the decoder, so this call stops.
                    return;
                }
            }

            // Cues are advanced and input is fed only in this state; in other states the next
            // decoded output is only fetched ahead.
            if (this.getState() == 2) {
                boolean outputChanged = false;
                if (this.subtitle != null) {
                    long nextEventTimeUs;
                    // Example: with event times 1000, 2000 and 3000 µs, currentIndex 0 and
                    // positionUs 2500, the events at 1000 and 2000 are passed, so currentIndex
                    // becomes 2 and the loop stops at 3000. An index past the last event gives
                    // Long.MAX_VALUE, which also ends the loop.
                    for(nextEventTimeUs = this.getNextEventTime(); nextEventTimeUs <= positionUs; nextEventTimeUs = this.getNextEventTime()) {
                        ++this.currentIndex;
                        outputChanged = true;
                    }
                }

                SubtitleOutputBuffer nextOutput = this.nextSubtitle;
                if (nextOutput != null) {
                    if (nextOutput.isEndOfStream()) {
                        // End of stream is acted on only when this call changed nothing and the
                        // current subtitle has no later event, so its remaining events play out
                        // first.
                        if (!outputChanged && this.getNextEventTime() == Long.MAX_VALUE) {
                            // State 2 means the old decoder has now drained, so the replacement
                            // happens here; in any other state the whole output is finished.
                            if (this.decoderReplacementState == 2) {
                                this.replaceDecoder();
                            } else {
                                this.releaseBuffers();
                                this.outputEnded = true;
                            }
                        }
                    } else if (nextOutput.timeUs <= positionUs) {
                        // The previous subtitle buffer is returned to the decoder before the new
                        // one takes its place.
                        SubtitleOutputBuffer previous = this.subtitle;
                        if (previous != null) {
                            previous.release();
                        }

                        // currentIndex points at the first event after positionUs; a result of -1
                        // is treated by getNextEventTime as no further event.
                        this.currentIndex = nextOutput.getNextEventTimeIndex(positionUs);
                        this.subtitle = nextOutput;
                        this.nextSubtitle = null;
                        outputChanged = true;
                    }
                }

                if (outputChanged) {
                    // subtitle is non-null here, because outputChanged is set only when a subtitle
                    // exists or has just been assigned.
                    this.updateOutput(this.subtitle.getCues(positionUs));
                }

                // No input is read while the old decoder is draining.
                if (this.decoderReplacementState != 2) {
                    try {
                        while(!this.inputEnded) {
                            // A buffer left over from an earlier call, such as one whose sample
                            // was skipped while waiting for a key frame, is reused before another
                            // is requested.
                            SubtitleInputBuffer inputBuffer = this.currentInputBuffer;
                            if (inputBuffer == null) {
                                inputBuffer = Assertions.checkNotNull(this.decoder).dequeueInputBuffer();
                                if (inputBuffer == null) {
                                    // With no free input buffer, feeding waits for a later render
                                    // call.
                                    break;
                                }

                                this.currentInputBuffer = inputBuffer;
                            }

                            int result;
                            if (this.decoderReplacementState == 1) {
                                // The end-of-stream flag goes on an empty buffer, and state 2 then
                                // blocks input until the drained end-of-stream output arrives.
                                inputBuffer.setFlags(4);
                                Assertions.checkNotNull(this.decoder).queueInputBuffer(inputBuffer);
                                this.currentInputBuffer = null;
                                this.decoderReplacementState = 2;
                                return;
                            } else {
                                result = this.readSource(this.formatHolder, inputBuffer, 0);
                                if (result == -4) {
                                    if (inputBuffer.isEndOfStream()) {
                                        this.inputEnded = true;
                                        // An end-of-stream buffer is queued even if no key frame
                                        // has arrived.
                                        this.waitingForKeyFrame = false;
                                    } else {
                                        Format format = this.formatHolder.format;
                                        if (format == null) {
                                            // A sample with no known format stays in
                                            // currentInputBuffer, and the loop stops.
                                            break;
                                        }

                                        inputBuffer.subsampleOffsetUs = format.subsampleOffsetUs;
                                        inputBuffer.flip();
                                        // The flag stays set until a key-frame sample is read;
                                        // until then samples are not queued and the same buffer is
                                        // read into again.
                                        this.waitingForKeyFrame &= !inputBuffer.isKeyFrame();
                                    }

                                    if (!this.waitingForKeyFrame) {
                                        Assertions.checkNotNull(this.decoder).queueInputBuffer(inputBuffer);
                                        this.currentInputBuffer = null;
                                    }
                                } else if (result == -3) {
                                    // Nothing is available from the source, so feeding stops for
                                    // this call; any other result repeats the loop.
                                    break;
                                }
                            }
                        }
                    } catch (SubtitleDecoderException e) {
                        this.onDecoderError(e);
                    }

                }
            }
        }
    }

    @Override
    protected void onDisabled() {
        // Disabling forgets the format and end position, clears the shown cues and releases the
        // decoder; releaseDecoder throws if there is no decoder.
        this.streamFormat = null;
        this.streamEndPositionUs = -9223372036854775807L;
        this.clearOutput();
        this.releaseDecoder();
    }

    @Override
    public boolean isEnded() {
        return this.outputEnded;
    }

    private void releaseBuffers() {
        // A pending input buffer is dropped without being queued.
        this.currentInputBuffer = null;
        // With -1, getNextEventTime returns Long.MAX_VALUE until a new subtitle is set.
        this.currentIndex = -1;
        SubtitleOutputBuffer buffer = this.subtitle;
        if (buffer != null) {
            buffer.release();
            this.subtitle = null;
        }

        buffer = this.nextSubtitle;
        if (buffer != null) {
            buffer.release();
            this.nextSubtitle = null;
        }

    }

    private void releaseDecoder() {
        this.releaseBuffers();
        Assertions.checkNotNull(this.decoder).release();
        this.decoder = null;
        // Resetting to 0 means a pending replacement counts as done once the decoder is gone.
        this.decoderReplacementState = 0;
    }

    private void initDecoder() {
        // A new decoder receives no samples until a key frame has been read.
        this.waitingForKeyFrame = true;
        this.decoder = this.decoderFactory.createDecoder(Assertions.checkNotNull(this.streamFormat));
    }

    private void replaceDecoder() {
        this.releaseDecoder();
        this.initDecoder();
    }

    private long getNextEventTime() {
        int index = this.currentIndex;
        // Long.MAX_VALUE stands for no later event, both for index -1 and for an index past the
        // last event.
        return index == -1 ? Long.MAX_VALUE : (index < this.subtitle.getEventTimeCount() ? this.subtitle.getEventTime(this.currentIndex) : Long.MAX_VALUE);
    }

    private void updateOutput(List<Cue> cues) {
        Handler handler = this.outputHandler;
        if (handler != null) {
            // Message code 0 carries the cue list to handleMessage on the looper thread.
            handler.obtainMessage(0, cues).sendToTarget();
        } else {
            this.deliverCues(cues);
        }

    }

    private void clearOutput() {
        // An empty list removes all cues currently shown.
        this.updateOutput(Collections.emptyList());
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            this.deliverCues((List)message.obj);
            return true;
        } else {
            // This class sends only code 0, so any other code throws.
            throw new IllegalStateException();
        }
    }

    private void deliverCues(List<Cue> cues) {
        this.output.onCues(cues);
        // Each update reaches the listener twice, once as a list and once wrapped in a batch.
        // The batch carries no presentation time.
        this.output.onCues(new CueGroup(cues, C.TIME_UNSET));
    }

    private void onDecoderError(SubtitleDecoderException e) {
        // After logging, the shown cues are cleared and a fresh decoder is built from the same
        // stream format.
        Log.e("TextRenderer", "Subtitle decoding failed. streamFormat=" + this.streamFormat, e);
        this.clearOutput();
        this.replaceDecoder();
    }

    @Override
    public boolean isReady() {
        // Readiness is reported unconditionally, whatever has been buffered.
        return true;
    }

    @Override
    public String getName() {
        // The same string is used as the log tag in onDecoderError.
        return "TextRenderer";
    }
}
