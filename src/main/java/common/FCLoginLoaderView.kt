package common

/** The login loader screen (`FCLoginLoaderActivity`), as its presenter would see it: it names no member of it. */
interface FCLoginLoaderView
