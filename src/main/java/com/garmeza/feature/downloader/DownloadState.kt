package com.garmeza.feature.downloader

/** The states a file download reports (o.Transition's updateState, app.FileDownloader's updates). */
enum class DownloadState {
    START,
    PROGRESS,
    COMPLETE,
    CANCEL,
    ERROR,
}
