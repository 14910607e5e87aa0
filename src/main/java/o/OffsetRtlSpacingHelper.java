/*
 * Delegating TrackOutputTarget: track and clearTabs pass straight through. setSeekTable wraps the
 * given table so that every seek position it reports is moved by a fixed byte offset, while times
 * stay untouched.
 */
package o;

public final class OffsetRtlSpacingHelper
implements TrackOutputTarget {
    private final long offset;
    private final TrackOutputTarget delegate;

    public OffsetRtlSpacingHelper(long offset, TrackOutputTarget delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public TrackSink track(int n, int n2) {
        return this.delegate.track(n, n2);
    }

    @Override
    public void clearTabs() {
        this.delegate.clearTabs();
    }

    @Override
    public void setSeekTable(SeekTable listener) {

        TrackOutputTarget target = this.delegate;
        // The wrapper forwards isSeekable and getDurationUs unchanged and only rewrites the
        // results of getSeekPoints.
        target.setSeekTable(new SeekTable() {

            @Override
            public boolean isSeekable() {
                return listener.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return listener.getDurationUs();
            }

            // Shifts both returned positions by this helper's offset
            @Override
            public SeekTable.Points getSeekPoints(long l) {


                // Both points of the pair get the offset added to their position. With offset
                // 1000, a point at 5000000 µs and position 200 becomes 5000000 µs at 1200.
                SeekTable.Points response = listener.getSeekPoints(l);



                long l1 = response.first.timeUs;
                long l2 = response.first.position;


                SeekTable.Points subscriptionResponse = new SeekTable.Points(
                                   new SeekPosition(l1, l2 + OffsetRtlSpacingHelper.offsetOf(OffsetRtlSpacingHelper.this)),

                                  new SeekPosition(response.second.timeUs, response.second.position + OffsetRtlSpacingHelper.offsetOf(OffsetRtlSpacingHelper.this)));

                return  subscriptionResponse;
            }
        });
    }

    /**
     * Static reader that the inner seek table uses to reach the private offset.
     */
    static long offsetOf(OffsetRtlSpacingHelper offsetRtlSpacingHelper) {
        return offsetRtlSpacingHelper.offset;
    }
}
