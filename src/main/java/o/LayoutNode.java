package o;

/** Node of a layout tree (o/LayoutState, o/StoryAudioPlayer): its children. */
public class LayoutNode {
    public final java.util.List<LayoutNode> children = new java.util.ArrayList<>();
}
