package fonts;

/** One of the services ServiceCoordinatorFactory hands to a ServiceCoordinator; no file calls a member of it. */
public class LocationData {
}
