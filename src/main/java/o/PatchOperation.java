package o;

/**
 * One step of a JSON Patch (RFC 6902): its name ("op") and the change it makes at its path.
 */
public abstract class PatchOperation {
    public NodePointer path;

    public abstract String getName();

    public abstract void apply(ControlType controlType);
}
