package o;

/** The component that o.ContentTextCache builds once per process. */
public interface AppComponent {
    ContextModule contextModule();
}
