package fonts;

/**
 * The app-wide component that the service components are built on: it provides the
 * infrastructure layer.
 */
public interface CoreComponent {
    Infrastructure infrastructure();
}
