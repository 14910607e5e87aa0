/*
 * Turns a list of segments into MotionPhotoMetadata by walking them from the end of the file
 * backwards. Each later segment takes its offset bytes just before the current end, and the first
 * segment starts at 0 after its size is taken off. Example: length 1000, a video/mp4 segment with
 * offset 300 and a first segment with size 0 give video 700 to 1000 (size 300) and first range 0
 * to 700.
 */
package common;

import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

final class MotionPhotoLayout
{
    public final List<Segment> segments;
    public final long timestampUs;
    
    public MotionPhotoLayout(final long timestampUs, final List<Segment> segments) {
        this.timestampUs = timestampUs;
        this.segments = segments;
    }
    
    public MotionPhotoMetadata toMetadata(long length) {
        // At least two segments are needed, and with fewer the result is null.
        if (this.segments.size() < 2) {
            return null;
        }
        int i = this.segments.size() - 1;
        long firstStart = -1L;
        long firstEnd = -1L;
        long videoStart = -1L;
        long videoSize = -1L;
        boolean videoSeen = false;
        // Walk the segments backwards from the end of the file.
        while (i >= 0) {
            final Segment segment = this.segments.get(i);
            // The flag stays set until a segment with a non-empty range is seen, so an empty video
            // segment passes its role to the next earlier non-empty segment.
            videoSeen |= "video/mp4".equals(segment.mimeType);
            long start;
            if (i == 0) {
                // Only the first segment uses its size: it is taken off the remaining length and
                // the segment is pinned to start at 0.
                length -= segment.size;
                start = 0L;
            }
            else {
                start = length - segment.offset;
            }
            final long end = length;
            length = start;
            if (videoSeen && start != end) {
                videoSize = end - start;
                videoStart = start;
                videoSeen = false;
            }
            if (i == 0) {
                firstStart = start;
                firstEnd = end;
            }
            --i;
        }
        // All four values must have been found; otherwise the layout gives no metadata.
        if (videoStart != -1L && videoSize != -1L && firstStart != -1L && firstEnd != -1L) {
            return new MotionPhotoMetadata(firstStart, firstEnd, this.timestampUs, videoStart, videoSize);
        }
        return null;
    }
    
    public static final class Segment
    {
        public final String mimeType;
        public final long offset;
        public final long size;
        
        public Segment(final String mimeType, final long offset, final long size) {
            this.mimeType = mimeType;
            this.offset = offset;
            this.size = size;
        }
    }
}
