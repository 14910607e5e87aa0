package shared;

/** A view's style over its attributes; StyleHolder starts with one built from null (written from that caller). */
public final class ViewStyle<A> {
    public final A attributes;

    public ViewStyle(A attributes) {
        this.attributes = attributes;
    }
}
