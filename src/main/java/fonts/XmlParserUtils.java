/*
 * Tests the current event of an XmlPullParser and reads attributes by name, without moving the
 * parser forward.
 */
package fonts;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtils {
    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String tagName) throws XmlPullParserException {
        // The event type is checked first, so getName is only called on an end tag. The name match
        // is case-sensitive.
        return isEndTag(xmlPullParser) && xmlPullParser.getName().equals(tagName);
    }

    public static boolean isEndTag(XmlPullParser xmlPullParser) throws XmlPullParserException {
        // 3 is XmlPullParser.END_TAG.
        return xmlPullParser.getEventType() == 3;
    }

    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String tagName) throws XmlPullParserException {
        return isStartTag(xmlPullParser) && xmlPullParser.getName().equals(tagName);
    }

    public static boolean isStartTag(XmlPullParser xmlPullParser) throws XmlPullParserException {
        // 2 is XmlPullParser.START_TAG.
        return xmlPullParser.getEventType() == 2;
    }

    public static String getAttributeValue(XmlPullParser xmlPullParser, String attributeName) {
        int attributeCount = xmlPullParser.getAttributeCount();
        // Scans the attributes in order and returns the first value whose name matches exactly. If
        // none matches, or the count is 0, it returns null.
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(attributeName)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }
}
