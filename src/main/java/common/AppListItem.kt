package common

import com.alralin.commons.upi.UpiApp

/** A row of the UPI app list: its header, or an app. */
sealed class AppListItem {
    object Header : AppListItem()
    data class App(val app: UpiApp) : AppListItem()
}

/** Hears the tap on an app of the list. */
fun interface AppListClickHandler {
    fun onAppClicked(app: UpiApp)
}
