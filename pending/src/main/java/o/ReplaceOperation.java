package o;

public class ReplaceOperation extends PatchOperation {
    /**
     * Serialized under the key "value".
     */
    @SerializedKey(name = "value")
    public DataNode replacement;

    public ReplaceOperation(NodePointer path, DataNode replacement) {
        this.path = path;
        this.replacement = replacement;
    }

    @Override
    public String getName() {
        return "replace";
    }

    @Override
    public void apply(ControlType controlType) {
        int i;
        DataNode parent = this.path.getParent().resolve(controlType.getItem());
        if (parent.isObject()) {
            parent.asObject().put(this.path.getLastToken(), this.replacement);
        } else if (parent.isArray()) {
            DataArray array = parent.asArray();
            if (this.path.getLastToken().equals("-")) {
                i = array.size();
            } else {
                i = Integer.valueOf(this.path.getLastToken()).intValue();
            }
            // An index at or past the end appends instead of overwriting, so "-" or 10 on a
            // three-element array adds at the end.
            if (i < array.size()) {
                array.set(i, this.replacement);
            } else {
                array.add(this.replacement);
            }
        } else {
            // The path points at the root itself
            controlType.setItem(this.replacement);
        }
    }
}
