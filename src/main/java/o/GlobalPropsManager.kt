package o

/** The properties added to every event: the settings' common properties and those the app adds later. */
class GlobalPropsManager(private val dataSource: EventsRepository, config: EventConfig) {
    val globalProps: HashMap<String, Any> = HashMap(config.globalPropsConfig.commonProps)

    fun update(map: HashMap<String, Any>) {
        globalProps.putAll(map)
    }
}
