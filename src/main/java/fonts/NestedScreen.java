package fonts;

/** A fragment that hosts other screens and keeps the toolbar for itself (BaseFragment.setTitle leaves it alone). */
public interface NestedScreen {
}
