/*
 * Playback source that serves one subtitle track as its own single-period item. The constructor
 * builds every value up front from the subtitle entry: a media entry with an empty URI, a track
 * format, a data request for the subtitle URI, and a fixed one-period timeline. prepareSource must
 * run before createPeriod, because it stores the transfer observer that each new period receives.
 * Periods are created and released one by one, while the source itself holds nothing to release.
 * The nested Builder collects the reader factory and retry policy and then constructs the source
 * for a given subtitle and length.
 */
package o;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

public final class RequestHolder extends AbstractPlaybackSource {
    private final long contentLength;
    private final TrackFormat body;
    private final DataRequest cache;
    private final RetryPolicy headers;
    private final DataReader.Factory source;
    private TransferObserver state;
    private final boolean streaming;
    private final MediaEntry request;
    private final PlaybackTimeline response;

    private RequestHolder(String defaultMimeType, MediaEntry.Subtitle upstream, DataReader.Factory callFactory, long contentLength2, RetryPolicy headers2, boolean isStreaming, Object tag) {
        this.source = callFactory;
        this.contentLength = contentLength2;
        this.headers = headers2;
        this.streaming = isStreaming;
        // The media id is the subtitle URI as text, and the entry's only subtitle is the input
        // entry itself.
        this.request = new MediaEntry.Builder().setUri(Uri.EMPTY).setMediaId(upstream.uri.toString()).setSubtitles(ImmutableList.of(upstream)).setTag(tag).build();
        // The MIME type falls back to "text/x-unknown" when the subtitle has none. The id falls
        // back to the first constructor argument only when the subtitle id is null.
        this.body = new TrackFormat.Builder().setMimeType(Nullables.firstNonNull(upstream.mimeType, "text/x-unknown")).setLanguage(upstream.language).setSelectionFlags(upstream.selectionFlags).setRoleFlags(upstream.roleFlags).setLabel(upstream.label).setId(upstream.id != null ? upstream.id : defaultMimeType).build();
        this.cache = new DataRequest.Builder().setUri(upstream.uri).setFlags(1).build();
        // Built once and published unchanged on every prepare, with contentLength2 as its length
        // argument.
        this.response = new SinglePeriodPlaybackTimeline(contentLength2, true, false, false, null, this.request);
    }

    @Override // o.AbstractPlaybackSource
    public MediaEntry getMediaItem() {
        return this.request;
    }

    @Override // o.AbstractPlaybackSource
    protected void prepareSource(TransferObserver transferListener) {
        // Kept for createPeriod. Until this runs, state is null, so periods created earlier would
        // get a null observer.
        this.state = transferListener;
        publishTimeline(this.response);
    }

    @Override // o.AbstractPlaybackSource
    public PlaybackPeriod createPeriod(PlaybackSource.PeriodId action, BufferAllocator payload, long elapsedRealtimeMs) {
        // Each call makes a new period that shares this source's request, reader factory, format,
        // length, retry policy and streaming flag. Only the event dispatcher is made per call,
        // from the period id.
        return new SamplePlaybackPeriod(this.cache, this.source, this.state, this.body, this.contentLength, this.headers, createEventDispatcher(action), this.streaming);
    }

    @Override // o.AbstractPlaybackSource
    public void releasePeriod(PlaybackPeriod mediaPeriod) {
        ((SamplePlaybackPeriod) mediaPeriod).release();
    }

    @Override // o.AbstractPlaybackSource
    public void maybeThrowError() {
    }

    @Override // o.AbstractPlaybackSource
    protected void releaseSource() {
    }

    /**
     * Mutable setup for RequestHolder. A reader factory is required, the retry policy defaults to
     * DefaultRetryPolicy, and streaming defaults to true.
     */
    public static final class Builder {
        private RetryPolicy headers;
        private final DataReader.Factory source;
        private boolean streaming;
        private Object tag;
        private String url;

        public Builder(DataReader.Factory callFactory) {
            // Fails at build time of the builder, not later, when no reader factory is supplied.
            this.source = Guards.checkNotNull(callFactory);
            this.headers = new DefaultRetryPolicy();
            this.streaming = true;
        }

        public Builder headers(RetryPolicy headers2) {
            // Passing null restores a fresh DefaultRetryPolicy, so the field is never null.
            this.headers = headers2 == null ? new DefaultRetryPolicy() : headers2;
            return this;
        }

        public RequestHolder build(MediaEntry.Subtitle mediaItem, long contentLength) {
            // Passes the builder's url field as the fallback track id and its tag as the media
            // entry tag.
            return new RequestHolder(this.url, mediaItem, this.source, contentLength, this.headers, this.streaming, this.tag);
        }
    }
}
