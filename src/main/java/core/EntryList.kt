package core

/** A list of entries an EntryReader reads. */
interface EntryList
