package fonts;

/** Built by EventHandlerFactory and handed to ServiceCoordinatorFactory; no file calls a member of it. */
public class EventHandler {
}
