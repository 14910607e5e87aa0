package o

/** A plugin's settings as the plugger core hands them to the plugin's module: where its requests go. */
open class PluggerConfig(val baseUrl: String)
