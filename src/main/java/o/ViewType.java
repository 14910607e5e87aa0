package o;

/** Base class of ViewAttribute (o/ViewAttribute). */
public class ViewType {
}
