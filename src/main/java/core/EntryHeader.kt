package core

/** What an EntryReader reads or is given. */
interface EntryHeader
