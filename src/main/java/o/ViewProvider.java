package o;

/** Base of the marker interfaces HasBackground, ViewPreDrawListener, ExtendedViewProvider, WindowProvider and PreDrawViewProvider; they call no member of it. */
public interface ViewProvider {
}
