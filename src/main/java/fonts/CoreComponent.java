package fonts;

/**
 * The app-wide component that the service components are built on.
 */
public interface CoreComponent {
}
