/*
 * Contract for reading a structured binary source: entries by index or by Short tag, raw bytes, a
 * header, lists and short values, and sub-readers that start at an offset. Every method except
 * getString may throw IOException.
 */
package core

import java.io.IOException

interface EntryReader {
    fun getString(): String

    @Throws(IOException::class)
    fun readEntry(index: Int): ParsedEntry

    @Throws(IOException::class)
    fun hasEntry(tag: Short): Boolean

    @Throws(IOException::class)
    fun readBytes(descriptor: EntryDescriptor): ByteArray

    @Throws(IOException::class)
    fun readHeader(): EntryHeader

    @Throws(IOException::class)
    fun readTaggedEntry(tag: Short): ParsedEntry

    @Throws(IOException::class)
    fun readList(index: Int): EntryList

    @Throws(IOException::class)
    fun readAllBytes(): ByteArray

    @Throws(IOException::class)
    fun subReader(offset: Int): EntryReader

    @Throws(IOException::class)
    fun readShort(): Short
}
