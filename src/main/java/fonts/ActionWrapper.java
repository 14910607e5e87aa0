package fonts;

/** Built by ActionWrapperFactory and handed to ServiceCoordinatorFactory; no file calls a member of it. */
public class ActionWrapper {
}
