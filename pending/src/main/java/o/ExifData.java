/*
 * Holds a handler, an optional list of view items and a block of encoded data, and converts
 * between that form and an element sequence. from parses a sequence through the private
 * constructor, encode writes the same layout back, and the getters hand the parts out. Only the
 * second public constructor records views.
 */
package o;

public class ExifData extends AbstractEncodable {
    private final HandlerInfo handler;
    private final ElementSequence viewSequence;
    private final DataString data;

    /**
     * Returns the argument itself when it is already an ExifData, parses anything else non-null as
     * a sequence, and returns null for null.
     */
    public static ExifData from(Object obj) {
        if (obj instanceof ExifData) {
            return (ExifData) obj;
        }
        if (obj != null) {
            return new ExifData(ElementSequence.from(obj));
        }
        return null;
    }

    public ExifData(HandlerInfo handler, byte[] bytes) {
        this.handler = handler;
        this.viewSequence = null;
        this.data = new EncodedDataString(ByteArrays.copy(bytes));
    }

    public ExifData(HandlerInfo handler, ViewItem[] views, byte[] bytes) {
        this.handler = handler;
        this.viewSequence = new ExifMetadata(views);
        this.data = new EncodedDataString(ByteArrays.copy(bytes));
    }

    /**
     * Expects at least two elements: index 0 is the handler, and the data sits at index 1, or at
     * index 2 when index 1 is a tagged element.
     */
    private ExifData(ElementSequence sequence) {
        this.handler = HandlerInfo.from(sequence.get(0));
        int i = 1;
        // An optional tagged view list may sit between the handler and the data.
        if (sequence.get(1) instanceof TaggedElement) {
            this.viewSequence = ElementSequence.from((Object) TaggedElement.from((Object) sequence.get(1)).getContent());
            i = 2;
        } else {
            this.viewSequence = null;
        }
        this.data = EncodedDataString.from(sequence.get(i));
    }

    @Override
    public Encodable encode() {
        // Capacity three fits the handler, the optional tag-0 view wrapper and the data, in the
        // same order the private constructor reads them.
        ElementVector vector = new ElementVector(3);
        vector.add(this.handler);
        ElementSequence views = this.viewSequence;
        if (views != null) {
            vector.add(new ExplicitTaggedElement(0, views));
        }
        vector.add(this.data);
        return new ExifMetadata(vector);
    }

    public DataString getData() {
        return new EncodedDataString(this.data.getBytes(), this.data.getPadBits());
    }

    /**
     * Returns null when no view list was recorded; otherwise each element is converted through
     * ViewItem.from.
     */
    public ViewItem[] getViews() {
        if (this.viewSequence == null) {
            return null;
        }
        ViewItem[] views = new ViewItem[this.viewSequence.size()];
        for (int i = 0; i != views.length; i++) {
            views[i] = ViewItem.from(this.viewSequence.get(i));
        }
        return views;
    }

    public HandlerInfo getHandler() {
        return this.handler;
    }
}
