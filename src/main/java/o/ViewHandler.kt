package o

/** Who hears o.TimerViewModel's log-out dialog confirmed, written from it. */
interface ViewHandler {
    fun onLogoutConfirmed()
}
