package com.sendbird.android.caching

/**
 * This class contains config for the SQLCipher library.
 */
public data class SqlcipherConfig(val password: String, val licenseCode: String? = null)
