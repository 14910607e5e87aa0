package fonts;

/** Built by ApiHandlerFactory and handed to ServiceCoordinatorFactory; no file calls a member of it. */
public class ApiHandler {
}
