package o;

/** What o.DispatchOperation's begin/end take. */
public interface ActivityResultRegistry$CallbackAndContract {
}
