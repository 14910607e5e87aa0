package o

/**
 * The events client config as the server answers it: per destination code whether it is on (1),
 * and per event the filters that reverse destinations.
 */
class ClientConfigResponse(val data: Data?) {
    class Data(val eventsConfig: EventsConfig?)

    class EventsConfig(val destinations: HashMap<String, Int>?, val filters: HashMap<String, ReversedActions>?)
}
