package fonts;

/**
 * The infrastructure layer the Application has injected.
 */
public interface Infrastructure {
}
