package o;

import android.util.Xml;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a JPEG's XMP for a motion photo: a description marked MotionPhoto (or the older MicroVideo) with its
 * presentation time, and the container's items (Item:Mime, Item:Length, Item:Padding); the older form gives only the
 * video's length from the file's end (MicroVideoOffset).
 */
final class XmpParser {
    private XmpParser() {
    }

    /** The motion photo's layout, or null when the XMP marks no motion photo. */
    static MotionPhotoInfo parse(String xmp) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // Names are matched with their prefixes, whatever namespaces the XMP declares.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(xmp));
            boolean motionPhoto = false;
            long timestampUs = C.TIME_UNSET;
            String microVideoOffset = null;
            List<MotionPhotoInfo.Item> items = new ArrayList<>();
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().endsWith(":Description")) {
                    motionPhoto |= "1".equals(attribute(parser, "MotionPhoto")) || "1".equals(attribute(parser, "MicroVideo"));
                    String time = attribute(parser, "MotionPhotoPresentationTimestampUs");
                    time = time != null ? time : attribute(parser, "MicroVideoPresentationTimestampUs");
                    if (time != null && Long.parseLong(time) != -1) {
                        timestampUs = Long.parseLong(time);
                    }
                    microVideoOffset = microVideoOffset != null ? microVideoOffset : attribute(parser, "MicroVideoOffset");
                } else if (parser.getName().endsWith(":Item")) {
                    String length = attribute(parser, "Length");
                    String padding = attribute(parser, "Padding");
                    items.add(new MotionPhotoInfo.Item(String.valueOf(attribute(parser, "Mime")),
                            length == null ? 0 : Long.parseLong(length), padding == null ? 0 : Long.parseLong(padding)));
                }
            }
            if (!motionPhoto) {
                return null;
            }
            if (items.isEmpty() && microVideoOffset != null) {
                items.add(new MotionPhotoInfo.Item("image/jpeg", 0, 0));
                items.add(new MotionPhotoInfo.Item("video/mp4", Long.parseLong(microVideoOffset), 0));
            }
            return new MotionPhotoInfo(timestampUs, items);
        } catch (XmlPullParserException | NumberFormatException e) {
            throw ParserException.createForMalformedContainer("Malformed motion photo XMP", e);
        }
    }

    /** The value of the attribute whose name ends in ":" + localName, whatever its namespace prefix. */
    private static String attribute(XmlPullParser parser, String localName) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).endsWith(":" + localName)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
