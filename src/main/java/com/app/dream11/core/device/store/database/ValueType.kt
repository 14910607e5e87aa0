package com.app.dream11.core.device.store.database

/** The kind of a stored preference value, which tells the stores how to read it back (o.MmkvEncryptedStore, shared.PrefsStorage). */
enum class ValueType {
    BOOLEAN, INT, FLOAT, STRING, LONG
}
