package shared;

/** The serialized wrapper EditableBase.asEditable hands out: it keeps the editable it wraps. */
public final class SerializedEditable<T> extends EditableBase<T> {
    final EditableBase<T> actual;

    public SerializedEditable(EditableBase<T> actual) {
        this.actual = actual;
    }
}
