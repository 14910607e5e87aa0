package o;

/** Node of a layout tree (o/LayoutState, o/StoryAudioPlayer): its type and children. */
public class LayoutNode {
    public String type = "";
    public final java.util.List<LayoutNode> children = new java.util.ArrayList<>();
}
