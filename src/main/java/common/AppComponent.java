package common;

/** The component that common.AppComponentImpl builds: hands out its entry point. */
public interface AppComponent {
    EntryPoint entryPoint();
}
