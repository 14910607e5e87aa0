package o

import android.content.Context

/** The app a plugin runs in: its context (the Application once injected). */
class AppConfig(val context: Context?)
