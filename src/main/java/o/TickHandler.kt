package o

import android.os.Handler
import android.os.Looper

/** The main-looper handler of a TickTimer (o/TickTimer builds it on first use). */
class TickHandler(val timer: TickTimer, looper: Looper) : Handler(looper)
