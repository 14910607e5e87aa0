package fonts;

/** The state a ListItemExpander is set to. */
public interface ExpandState {
}
