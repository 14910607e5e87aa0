package o;

/** Value passed to stopDispatchingItemsChanged.onItemsChanged (o/stopDispatchingItemsChanged). */
public interface appendModifier {
}
