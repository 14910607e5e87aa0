package o;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

/**
 * A motion photo's layout as its XMP gives it: the photo's presentation time and the media items in file order, the
 * photo first. Each later item's length places it back from the file's end; an item's padding follows it.
 */
final class MotionPhotoInfo {
    /** One media item of the container: its MIME type, length and the padding after it, in bytes. */
    static final class Item {
        final String mime;
        final long length;
        final long padding;

        Item(String mime, long length, long padding) {
            this.mime = mime;
            this.length = length;
            this.padding = padding;
        }
    }

    private final long photoPresentationTimestampUs;
    private final List<Item> items;

    MotionPhotoInfo(long photoPresentationTimestampUs, List<Item> items) {
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.items = items;
    }

    /** The photo's and the video's bytes in a file of inputLength bytes; null when no video item follows the photo. */
    MotionPhotoMetadata getMetadata(long inputLength) {
        long end = inputLength;
        long videoStart = C.POSITION_UNSET;
        long videoSize = C.LENGTH_UNSET;
        for (int i = items.size() - 1; i > 0; i--) {
            long start = end - items.get(i).length;
            if (videoStart == C.POSITION_UNSET && items.get(i).mime.startsWith("video/")) {
                videoStart = start;
                videoSize = items.get(i).length;
            }
            end = start - items.get(i - 1).padding;
        }
        if (videoStart == C.POSITION_UNSET || end <= 0) {
            return null;
        }
        return new MotionPhotoMetadata(0, end, photoPresentationTimestampUs, videoStart, videoSize);
    }
}
