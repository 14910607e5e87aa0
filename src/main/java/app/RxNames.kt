package app

/** The schedulers this package's presenters observe on (the main thread) and work on (the io pool). */
fun mainThread(): io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

fun backgroundThread(): io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io()

